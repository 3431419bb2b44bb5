"""Backend replacement, regular goods and their orders: the goods in db["goods"]
(seed/goods.json, each with its spec groups and SKUs), listed and sorted for
PuTongOrderListActivity, shown per SKU for PuTongOrderDetailsActivity and the spec dialog, priced
from goods, specs, freight and coupons for the order confirmation (GoodsMakeOrderActivity and
GoodsMakeOrderTuanActivity), stored as db["orders"] records (the shared order record,
plus "out_trade_no" and "site_id") and handed to the payment step. Nothing here marks an order
paid: the pay stand-in never pays, so an order stays "waitpay".
Other areas price their own SKUs here by appending a lookup to SKU_SOURCES (see find_sku)."""
import json
from decimal import Decimal

import routes_address
from core import route, ok, fail, db, page, next_id, now

SKU_SOURCES = []


def money(value):
    return str(Decimal(value).quantize(Decimal("0.01")))


def goods_and_sku(sku_id):
    for goods in db["goods"]:
        for sku in goods["skus"]:
            if str(sku["sku_id"]) == str(sku_id):
                return goods, sku
    return None, None


def spec_values(goods, sku):
    """The names of the SKU's spec values, in the order of the goods' spec groups."""
    return [v["spec_value_name"] for g, vid in zip(goods["specs"], sku["spec"])
            for v in g["value"] if v["spec_value_id"] == vid]


def find_sku(sku_id):
    """An orderable item for sku_id: one of these goods' SKUs, else the first answer of the
    lookups other areas put in SKU_SOURCES, else None."""
    goods, sku = goods_and_sku(sku_id)
    if sku is not None:
        return {"goods_id": goods["goods_id"], "sku_id": sku["sku_id"], "goods_name": goods["goods_name"],
                "sku_name": sku["sku_name"], "sku_image": sku["sku_images"].split(",")[0],
                "price": sku["price"], "stock": sku["stock"], "min_buy": sku["min_buy"],
                "site_id": goods["site_id"], "site_name": goods["site_name"],
                "is_free_shipping": goods["is_free_shipping"], "freight": goods["freight"],
                "coupons": goods["coupons"], "spec_text": ",".join(spec_values(goods, sku)),
                "sku": sku}
    for source in SKU_SOURCES:
        item = source(str(sku_id))
        if item is not None:
            return item
    return None


def spec_format(goods, sku):
    """The spec groups of the goods as the app parses them (GuiGeBean): every value names the SKU
    that keeps the shown SKU's other values and takes this one (or any SKU having it), and the
    shown SKU's values are selected."""
    groups = []
    for index, group in enumerate(goods["specs"]):
        values = []
        for value in group["value"]:
            want = list(sku["spec"])
            want[index] = value["spec_value_id"]
            target = next((s for s in goods["skus"] if s["spec"] == want), None) or \
                next((s for s in goods["skus"] if value["spec_value_id"] in s["spec"]), None)
            values.append({"spec_id": group["spec_id"], "spec_name": group["spec_name"],
                           "spec_value_id": value["spec_value_id"],
                           "spec_value_name": value["spec_value_name"],
                           "sku_id": str(target["sku_id"]) if target else "",
                           "selected": value["spec_value_id"] in sku["spec"]})
        groups.append({"spec_id": group["spec_id"], "spec_name": group["spec_name"], "value": values})
    return json.dumps(groups, ensure_ascii=False)


def sku_view(goods, sku):
    return {"sku_id": str(sku["sku_id"]), "goods_id": str(goods["goods_id"]), "sku_name": sku["sku_name"],
            "sku_image": sku["sku_images"].split(",")[0], "sku_images": sku["sku_images"],
            "price": sku["price"], "sale_num": str(sku["sale_num"]), "stock": sku["stock"],
            "min_buy": sku["min_buy"], "introduction": sku["introduction"],
            "goods_content": goods["goods_content"], "goods_spec_format": spec_format(goods, sku)}


def coupon_info(goods):
    first = goods["coupons"][0] if goods["coupons"] else {"at_least": "", "money": ""}
    return {"at_least": first["at_least"], "money": first["money"]}


def list_row(goods):
    """The goods as a row of the goods lists (this shop list and the home grid), by its first SKU."""
    sku = goods["skus"][0]
    return {"goods_id": str(goods["goods_id"]), "sku_id": str(sku["sku_id"]),
            "goods_name": goods["goods_name"], "sku_image": sku["sku_images"].split(",")[0],
            "price": sku["price"], "sale_num": str(sum(s["sale_num"] for s in goods["skus"])),
            "coupon_info": coupon_info(goods)}


@route("getPuTonggoodsList")
def goods_list(req):
    rows = [dict(list_row(goods), create_time=goods["create_time"]) for goods in db["goods"]]
    order = req.params.get("order", "")
    keys = {"price": lambda r: Decimal(r["price"]), "sale_num": lambda r: int(r["sale_num"]),
            "": lambda r: int(r["goods_id"])}
    if order not in keys:
        return fail("不支持的排序")
    rows.sort(key=keys[order], reverse=req.params.get("sort", "desc") != "asc")
    return ok(page(rows, req.params, default_size=15))


@route("getPuTongGoodsskuDetail")
def goods_detail(req):
    goods, sku = goods_and_sku(req.params.get("sku_id", ""))
    if sku is None:
        return fail("商品不存在或已下架")
    info = {"goods_id": str(goods["goods_id"]), "goods_name": goods["goods_name"],
            "is_free_shipping": goods["is_free_shipping"], "express_info": goods["express_info"],
            "site_id": goods["site_id"], "site_name": goods["site_name"]}
    return ok({"goods_sku_detail": sku_view(goods, sku), "goods_info": info,
               "coupon_list": goods["coupons"]})


@route("goodsskuinfo")
def goods_sku_info(req):
    goods, sku = goods_and_sku(req.params.get("sku_id", ""))
    if sku is not None:
        return ok(sku_view(goods, sku))
    item = find_sku(req.params.get("sku_id", ""))
    if item is None:
        return fail("商品不存在或已下架")
    keys = ("sku_id", "sku_name", "sku_image", "price", "sale_num", "min_buy", "goods_spec_format")
    return ok({k: str(item[k]) if k in ("sku_id", "sale_num") else item[k] for k in keys})


def wanted_items(req):
    """The (item, num) pairs the order asks for, from cart_ids or from sku_id and num; or an
    error message."""
    if "cart_ids" in req.params:
        ids = [i for i in req.params["cart_ids"].split(",") if i]
        carts = [c for c in db.get("carts", []) if c["member_id"] == req.user["member_id"]
                 and str(c["cart_id"]) in ids]
        if not ids or len(carts) != len(ids):
            return None, "购物车商品不存在"
        pairs = [(find_sku(c["sku_id"]), str(c["num"])) for c in carts]
    else:
        pairs = [(find_sku(req.params.get("sku_id", "")), req.params.get("num", ""))]
    items = []
    for item, num in pairs:
        if item is None:
            return None, "商品不存在或已下架"
        if not num.isdigit() or int(num) < max(item.get("min_buy", 0), 1):
            return None, "购买数量不正确"
        if int(num) > item["stock"]:
            return None, "库存不足"
        items.append((item, int(num)))
    return items, None


def price_shops(items):
    """Groups the items by shop and prices each shop: goods money, freight (the largest of its
    goods that do not ship free), the best coupon the goods money reaches, and what is left to pay."""
    shops = {}
    for item, num in items:
        shop = shops.setdefault(item["site_id"], {"site_id": item["site_id"], "site_name": item["site_name"],
                                                  "lines": []})
        shop["lines"].append((item, num))
    for shop in shops.values():
        goods_money = sum(Decimal(i["price"]) * n for i, n in shop["lines"])
        freight = max([Decimal(i.get("freight", "0")) for i, n in shop["lines"] if i.get("is_free_shipping") != "1"],
                      default=Decimal(0))
        coupons = [Decimal(c["money"]) for i, n in shop["lines"] for c in i.get("coupons", [])
                   if Decimal(c["at_least"]) <= goods_money]
        coupon = min(max(coupons, default=Decimal(0)), goods_money)
        shop.update(goods_money=goods_money, freight=freight, coupon=coupon,
                    pay=goods_money + freight - coupon, num=sum(n for i, n in shop["lines"]))
    return list(shops.values())


@route("getOrdercreatecalculateApp", auth=True)
def order_calculate(req):
    items, message = wanted_items(req)
    if message:
        return fail(message)
    shops = price_shops(items)
    address = routes_address.default_of(req.user)
    return ok({
        "shop_goods_list": [{
            "site_id": s["site_id"], "site_name": s["site_name"], "delivery_money": money(s["freight"]),
            "coupon_money": money(s["coupon"]), "goods_num": str(s["num"]),
            "goods_money": money(s["goods_money"]), "pay_money": money(s["pay"]),
            "goods_list": [{"goods_id": str(i["goods_id"]), "sku_id": str(i["sku_id"]),
                            "goods_name": i["goods_name"], "sku_name": i["sku_name"],
                            "price": money(i["price"]), "num": str(n), "sku_image": i["sku_image"],
                            "sku_spec_format_list": i.get("spec_text", "")} for i, n in s["lines"]]}
            for s in shops],
        "member_address": routes_address.view(address) if address else None,
        "sum_num": str(sum(s["num"] for s in shops)),
        "goods_money": money(sum(s["goods_money"] for s in shops)),
        "delivery_money": money(sum(s["freight"] for s in shops)),
        "coupon_money": money(sum(s["coupon"] for s in shops)),
        "order_money": money(sum(s["pay"] for s in shops))})


@route("getOrdercreatecreate", auth=True)
def order_create(req):
    items, message = wanted_items(req)
    if message:
        return fail(message)
    address = next((a for a in routes_address.mine(req.user)
                    if str(a["member_address_id"]) == req.params.get("member_address_id", "")), None)
    if address is None:
        return fail("请选择收货地址")
    try:
        messages = json.loads(req.params.get("buyer_message") or "{}")
    except ValueError:
        messages = {}
    out_trade_no = "T" + now().replace("-", "").replace(":", "").replace(" ", "") + "%04d" % next_id("trade")
    orders = db.setdefault("orders", [])
    created = []
    for shop in price_shops(items):
        order_id = next_id("order_id")
        order = {
            "order_id": order_id, "order_no": "P%s%05d" % (out_trade_no[1:15], order_id),
            "member_id": req.user["member_id"], "status": "waitpay", "create_time": now(),
            "remark": str(messages.get(shop["site_id"], "")), "shop_name": shop["site_name"],
            "site_id": shop["site_id"], "out_trade_no": out_trade_no,
            "address": {"name": address["name"], "mobile": address["mobile"],
                        "province": address["province_name"], "city": address["city_name"],
                        "county": address["district_name"], "address": address["address"]},
            "goods": [{"order_goods_id": next_id("order_goods_id"), "goods_id": i["goods_id"],
                       "sku_id": i["sku_id"], "goods_name": i["goods_name"], "sku_name": i["sku_name"],
                       "image": i["sku_image"], "price": money(i["price"]), "num": n, "refund": None}
                      for i, n in shop["lines"]],
            "goods_money": money(shop["goods_money"]), "freight": money(shop["freight"]),
            "coupon_money": money(shop["coupon"]), "pay_money": money(shop["pay"]), "logistics": []}
        orders.append(order)
        created.append(order)
    for item, num in items:
        if "sku" in item:
            item["sku"]["stock"] -= num
    if "cart_ids" in req.params:
        ids = req.params["cart_ids"].split(",")
        db["carts"] = [c for c in db["carts"] if not (c["member_id"] == req.user["member_id"]
                                                     and str(c["cart_id"]) in ids)]
    return ok({"out_trade_no": out_trade_no, "order_ids": [o["order_id"] for o in created],
               "pay_money": money(sum(Decimal(o["pay_money"]) for o in created))}, "下单成功")


@route("orderPay", auth=True)
def order_pay(req):
    """Hands the payment app the order string for the user's unpaid orders of out_trade_no; the
    orders stay unpaid (no payment is ever confirmed to this server)."""
    orders = [o for o in db.get("orders", []) if o.get("out_trade_no") == req.params.get("out_trade_no")
              and o["member_id"] == req.user["member_id"]]
    if not orders:
        return fail("订单不存在")
    if any(o["status"] != "waitpay" for o in orders):
        return fail("订单已支付或已关闭")
    if req.params.get("pay_type") != "alipay":
        return fail("不支持的支付方式")
    total = money(sum(Decimal(o["pay_money"]) for o in orders))
    info = "app_id=rxd&method=alipay.trade.app.pay&biz_content=" + json.dumps(
        {"out_trade_no": orders[0]["out_trade_no"], "total_amount": total, "subject": orders[0]["goods"][0]["goods_name"]},
        ensure_ascii=False)
    return ok({"data": info, "out_trade_no": orders[0]["out_trade_no"], "pay_money": total})
