"""Backend replacement, group buy: the group-buy goods and their SKUs in db["tuan_goods"]
(list, details, the region's group status) and each user's group orders in db["tuan_orders"]
(created from a SKU and the user's default address, taking stock; listed by status; detailed;
commented, a comment on an order waiting for confirmation moving it on to review).
Order statuses: "0" 待确认, "1" 待审核, "2" 待发货, "3" 待收货, "4" 已完成.
Group-buy SKUs are also offered to the regular goods' pricing (routes_goods.SKU_SOURCES), which
answers getOrdercreatecalculateApp and goodsskuinfo for them."""
import json
import time
from decimal import Decimal

from core import route, ok, fail, db, page, next_id, now
import routes_address
import routes_goods

ADDRESS_KEYS = ["name", "mobile", "province_id", "city_id", "district_id",
                "province_name", "city_name", "district_name", "address"]


def money(value):
    return "%.2f" % Decimal(value)


def find_sku(sku_id):
    for goods in db["tuan_goods"]:
        for sku in goods["skus"]:
            if str(sku["sku_id"]) == str(sku_id):
                return goods, sku
    return None, None


def spec_format(goods, sku):
    values = [{"sku_id": str(s["sku_id"]), "spec_value_name": s["spec_value_name"],
               "selected": s is sku} for s in goods["skus"]]
    return json.dumps([{"spec_name": goods["spec_name"], "value": values}], ensure_ascii=False)


def sku_source(sku_id):
    """A group-buy SKU in the form routes_goods.find_sku prices, or None."""
    goods, sku = find_sku(sku_id)
    if sku is None:
        return None
    return {"goods_id": goods["goods_id"], "sku_id": sku["sku_id"], "goods_name": goods["goods_name"],
            "sku_name": sku["sku_name"], "sku_image": sku["sku_image"], "price": sku["price"],
            "stock": sku["stock"], "site_id": goods["site_id"], "site_name": goods["site_name"],
            "is_free_shipping": goods["is_free_shipping"], "freight": goods["freight"], "coupons": [],
            "spec_text": sku["spec_value_name"], "goods_spec_format": spec_format(goods, sku),
            "sale_num": sku["sale_num"], "min_buy": goods["min_buy"]}


routes_goods.SKU_SOURCES.append(sku_source)


@route("getgoodsList")
def goods_list(req):
    rows = [{"goods_id": g["goods_id"], "sku_id": str(g["skus"][0]["sku_id"]), "goods_name": g["goods_name"],
             "goods_image": g["goods_image"], "price": g["skus"][0]["price"],
             "sale_num": sum(s["sale_num"] for s in g["skus"]), "min_buy": g["min_buy"],
             "introduction": g["introduction"]} for g in db["tuan_goods"]]
    return ok(page(rows, req.params, default_size=15))


@route("getGoodsskuDetail")
def goods_detail(req):
    goods, sku = find_sku(req.params.get("sku_id", ""))
    if sku is None:
        return fail("商品不存在")
    return ok({"sku_id": str(sku["sku_id"]), "sku_name": sku["sku_name"], "sku_image": sku["sku_image"],
               "sku_images": sku["sku_images"], "price": sku["price"], "stock": sku["stock"],
               "goods_content": goods["goods_content"], "goods_spec_format": spec_format(goods, sku),
               "assGoods": {"goods_id": goods["goods_id"], "goods_name": goods["goods_name"],
                            "price": sku["price"], "market_price": goods["market_price"],
                            "sale_num": sku["sale_num"], "min_buy": goods["min_buy"],
                            "introduction": goods["introduction"]}})


@route("IndependentMallgoodsOrders")
def region_group(req):
    """The group of a region: the picked district, else the user's default address's district.
    Its head is the first buyer there; bought = pieces ordered there, left = target - bought."""
    regions = db["tuan_regions"]
    district_id = req.params.get("district_id", "")
    if req.params.get("province_id"):
        names = [regions.get(req.params.get(k, ""), "") for k in ("province_id", "city_id", "district_id")]
    else:
        home = routes_address.default_of(req.user) if req.user else None
        district_id = home["district_id"] if home else ""
        names = [home["province_name"], home["city_name"], home["district_name"]] if home else []
    orders = sorted((o for o in db["tuan_orders"] if district_id and o["address"]["district_id"] == district_id),
                    key=lambda o: o["order_id"])
    bought = sum(o["num"] for o in orders)
    mobile = ""
    if orders:
        mobile = orders[0]["address"]["mobile"]
        mobile = mobile[:3] + "****" + mobile[-4:]
    return ok({"city_name": names, "member_mobile": mobile, "already_buy_num": bought,
               "residue_num": max(db["tuan_settings"]["group_target_num"] - bought, 0)})


@route("WalnutOrdercreate", auth=True)
def order_create(req):
    goods, sku = find_sku(req.params.get("sku_id", ""))
    if sku is None:
        return fail("商品不存在")
    raw = req.params.get("num", "")
    num = int(raw) if raw.isdigit() else 0
    if num < 1:
        return fail("请选择购买数量")
    if goods["min_buy"] > 0 and num < goods["min_buy"]:
        return fail("%d件起订" % goods["min_buy"])
    if num > sku["stock"]:
        return fail("库存不足")
    home = routes_address.default_of(req.user)
    if home is None:
        return fail("请添加收货地址")
    sku["stock"] -= num
    sku["sale_num"] += num
    goods_money = Decimal(sku["price"]) * num
    delivery = Decimal("0") if goods["is_free_shipping"] == "1" else Decimal(goods["freight"])
    order_id = next_id("order_id")
    stamp = time.strftime("%Y%m%d")
    order = {"order_id": order_id, "order_no": "T%s%04d" % (stamp, order_id),
             "manage_order_no": "M%s%04d" % (stamp, order_id), "member_id": req.user["member_id"],
             "order_status": "0", "goods_id": goods["goods_id"], "sku_id": sku["sku_id"],
             "goods_name": goods["goods_name"], "sku_name": sku["sku_name"], "goods_image": sku["sku_image"],
             "price": sku["price"], "num": num, "goods_money": money(goods_money),
             "delivery_money": money(delivery), "pay_money": money(goods_money + delivery),
             "address": {k: home[k] for k in ADDRESS_KEYS}, "create_time": now(), "comments": []}
    db["tuan_orders"].append(order)
    return ok({"order_id": str(order_id), "order_no": order["order_no"],
               "manage_order_no": order["manage_order_no"], "pay_money": order["pay_money"]})


def mine(user):
    return sorted((o for o in db["tuan_orders"] if o["member_id"] == user["member_id"]),
                  key=lambda o: -o["order_id"])


def order_view(o):
    return {"id": str(o["order_id"]), "order_no": o["order_no"], "manage_order_no": o["manage_order_no"],
            "order_status": o["order_status"], "goods_name": o["goods_name"], "sku_name": o["sku_name"],
            "goods_image": o["goods_image"], "create_time": o["create_time"],
            "order_info": {"pay_money": o["pay_money"], "goods_num": o["num"],
                           "goods_money": o["goods_money"], "delivery_money": o["delivery_money"]}}


@route("ManageOrderLists", auth=True)
def order_list(req):
    status = req.params.get("order_status", "")
    rows = [order_view(o) for o in mine(req.user) if not status or o["order_status"] == status]
    return ok({"member_level": req.user.get("group_buy_level", 0),
               "orders_list": page(rows, req.params, default_size=15)})


@route("ManageOrderorderDetail", auth=True)
def order_detail(req):
    o = next((o for o in mine(req.user) if o["manage_order_no"] == req.params.get("manage_order_no")), None)
    if o is None:
        return fail("订单不存在")
    info = {"id": str(o["order_id"]), "order_no": o["order_no"], "manage_order_no": o["manage_order_no"],
            "order_status": o["order_status"], "goods_name": o["goods_name"], "sku_name": o["sku_name"],
            "goods_image": o["goods_image"], "price": o["price"], "goods_num": o["num"],
            "goods_money": o["goods_money"], "delivery_money": o["delivery_money"],
            "pay_money": o["pay_money"], "create_time": o["create_time"], "address": o["address"],
            "comments": o["comments"]}
    return ok({"member_level": req.user.get("group_buy_level", 0), "order_info": info})


@route("ManageOrderComment", auth=True)
def order_comment(req):
    o = next((o for o in mine(req.user) if str(o["order_id"]) == req.params.get("order_id")), None)
    if o is None:
        return fail("订单不存在")
    content = req.params.get("content", "").strip()
    if not content:
        return fail("请输入评论内容")
    o["comments"].append({"member_id": req.user["member_id"], "content": content, "create_time": now()})
    if o["order_status"] == "0":
        o["order_status"] = "1"
    return ok({"order_id": str(o["order_id"]), "order_status": o["order_status"]}, "评论成功")
