"""Backend replacement, my orders and refunds: lists the user's regular orders
(db["orders"], the shared order record) by status, gives one order's details with the actions its
status allows, and moves orders and refunds through their statuses: cancel an unpaid order
(waitpay -> closed), confirm receipt (waitconfirm -> waitrate), extend receipt once, ask a refund
for a goods line (none/cancelled -> apply), cancel it (apply/waitdelivery -> cancelled), fill in
the return logistics (waitdelivery -> delivered). Also the refund list and a refund's details, an
order's logistics, and the orders of the region (the district of the user's default address).
Reasons for cancelling and refunding are db["order_reasons"] ({"key", "value"})."""
import itertools
import time
from decimal import Decimal

import core
import routes_address
from core import route, ok, fail, db, page, next_id, now

STATUS_NAMES = {"waitpay": "待付款", "waitsend": "待发货", "waitconfirm": "待收货",
                "waitrate": "待评价", "finish": "已完成", "closed": "已关闭"}
REFUND_NAMES = {"apply": "退款申请中", "waitdelivery": "待退货", "delivered": "退货已寄出",
                "cancelled": "已撤销退款", "finish": "退款成功"}
REFUND_TYPES = {"1": "仅退款", "2": "退货退款"}
TUAN_NAMES = {"0": "待确认", "1": "待审核", "2": "待发货", "3": "待收货", "4": "已完成"}
# Goods lines may be refunded once the order is paid and until it is rated.
REFUNDABLE = ("waitsend", "waitconfirm", "waitrate")


def _start_nested_ids():
    """core.next_id only sees top-level records, and order_goods_id / refund_id live inside the
    orders, so their counters start after the highest seeded ones."""
    for kind, values in (("order_goods_id", [g["order_goods_id"] for o in db.get("orders", []) for g in o["goods"]]),
                         ("refund_id", [g["refund"]["refund_id"] for o in db.get("orders", []) for g in o["goods"]
                                        if g.get("refund")])):
        core._ids[kind] = itertools.count(max(values, default=0) + 1)


_start_nested_ids()


def money(value):
    return str(Decimal(value).quantize(Decimal("0.01")))


def stamp(text):
    """"YYYY-MM-DD HH:MM:SS" as epoch seconds in a string (the app formats them); "" stays ""."""
    if not text:
        return ""
    return str(int(time.mktime(time.strptime(text, "%Y-%m-%d %H:%M:%S"))))


def mine(user):
    return sorted((o for o in db.setdefault("orders", []) if o["member_id"] == user["member_id"]),
                  key=lambda o: -o["order_id"])


def find_order(req):
    return next((o for o in mine(req.user) if str(o["order_id"]) == req.params.get("order_id", "")), None)


def find_goods(order_goods_id, user=None):
    """(order, goods line) for order_goods_id, among the user's orders when a user is given."""
    for o in db.setdefault("orders", []):
        if user is not None and o["member_id"] != user["member_id"]:
            continue
        for g in o["goods"]:
            if str(g["order_goods_id"]) == order_goods_id:
                return o, g
    return None, None


def act(action, title):
    return {"action": action, "title": title}


def order_actions(o):
    if o["status"] == "waitpay":
        return [act("orderClose", "取消订单"), act("orderPay", "支付")]
    if o["status"] == "waitconfirm":
        rows = [act("trace", "查看物流")]
        if not o.get("extended"):
            rows.append(act("extendTakeDelivery", "延长收货"))
        return rows + [act("memberTakeDelivery", "确认收货")]
    if o["status"] in ("waitrate", "finish"):
        return [act("trace", "查看物流")]
    return []


def refund_actions(g):
    status = g["refund"]["status"] if g.get("refund") else None
    if status == "apply":
        return [act("orderRefundCancel", "撤销退款")]
    if status == "waitdelivery":
        return [act("orderRefundDelivery", "填写退货物流"), act("orderRefundCancel", "撤销退款")]
    return []


def goods_actions(o, g):
    status = g["refund"]["status"] if g.get("refund") else None
    if o["status"] in REFUNDABLE and status is None:
        return [act("orderRefundApply", "申请退款")]
    if o["status"] in REFUNDABLE and status == "cancelled":
        return [act("orderRefundAsk", "重新申请退款")]
    return refund_actions(g)


def spec_text(g):
    """The SKU's spec words: its name less the goods name ("高山乌龙茶 250g罐装" -> "250g罐装")."""
    name, sku = g["goods_name"], g["sku_name"]
    return sku[len(name):].strip() if sku.startswith(name) else sku


def goods_view(o, g):
    refund = g.get("refund")
    return {"order_goods_id": str(g["order_goods_id"]), "goods_id": str(g["goods_id"]),
            "sku_id": str(g["sku_id"]), "goods_name": g["goods_name"], "sku_name": g["sku_name"],
            "sku_image": g["image"], "sku_spec_format_list": spec_text(g), "price": g["price"],
            "num": g["num"], "refund_status": refund["status"] if refund else "",
            "refund_status_name": REFUND_NAMES[refund["status"]] if refund else "",
            "action": goods_actions(o, g)}


def full_address(a):
    return a["province"] + a["city"] + a["county"]


def list_view(o):
    return {"order_id": str(o["order_id"]), "order_no": o["order_no"], "site_name": o["shop_name"],
            "order_status": o["status"], "order_status_name": STATUS_NAMES[o["status"]],
            "goods_num": sum(g["num"] for g in o["goods"]), "pay_money": o["pay_money"],
            "create_time": o["create_time"], "order_goods": [goods_view(o, g) for g in o["goods"]],
            "order_status_action": order_actions(o)}


@route("orderlists", auth=True)
def order_list(req):
    status = req.params.get("order_status", "")
    rows = [list_view(o) for o in mine(req.user) if not status or o["status"] == status]
    return ok(page(rows, req.params, default_size=15))


@route("orderdetail", auth=True)
def order_detail(req):
    o = find_order(req)
    if o is None:
        return fail("订单不存在")
    a = o["address"]
    return ok({"order_id": str(o["order_id"]), "order_no": o["order_no"],
               "out_trade_no": o.get("out_trade_no", ""), "order_status": o["status"],
               "order_status_name": STATUS_NAMES[o["status"]], "site_name": o["shop_name"],
               "goods_money": o["goods_money"], "delivery_money": o["freight"],
               "coupon_money": o["coupon_money"], "pay_money": o["pay_money"], "remark": o["remark"],
               "name": a["name"], "mobile": a["mobile"], "full_address": full_address(a),
               "address": a["address"], "create_time": stamp(o["create_time"]),
               "pay_time": stamp(o.get("pay_time", "")), "delivery_time": stamp(o.get("delivery_time", "")),
               "finish_time": stamp(o.get("finish_time", "")),
               "order_goods": [goods_view(o, g) for g in o["goods"]], "action": order_actions(o),
               "close_reason": db["order_reasons"]})


def reason_text(key):
    return next((r["value"] for r in db["order_reasons"] if r["key"] == key), None)


@route("orderClose", auth=True)
def order_close(req):
    o = find_order(req)
    if o is None:
        return fail("订单不存在")
    if o["status"] != "waitpay":
        return fail("只有待付款的订单可以取消")
    reason = reason_text(req.params.get("close_reason", ""))
    if reason is None:
        return fail("请选择取消原因")
    o.update(status="closed", close_reason=reason, close_time=now())
    return ok(None, "订单已取消")


@route("orderTakeDelivery", auth=True)
def order_take_delivery(req):
    o = find_order(req)
    if o is None:
        return fail("订单不存在")
    if o["status"] != "waitconfirm":
        return fail("该订单不能确认收货")
    o.update(status="waitrate", finish_time=now())
    return ok(None, "已确认收货")


@route("orderExtendTakeDelivery", auth=True)
def order_extend(req):
    o = find_order(req)
    if o is None:
        return fail("订单不存在")
    if o["status"] != "waitconfirm":
        return fail("该订单不能延长收货")
    if o.get("extended"):
        return fail("每个订单只能延长一次收货")
    o["extended"] = True
    return ok(None, "已延长收货")


@route("orderrefundrefund", auth=True)
def refund_apply(req):
    o, g = find_goods(req.params.get("order_goods_id", ""), req.user)
    if g is None:
        return fail("订单商品不存在")
    if o["status"] not in REFUNDABLE:
        return fail("该订单不能申请退款")
    if g.get("refund") and g["refund"]["status"] != "cancelled":
        return fail("该商品已在退款中")
    refund_type = req.params.get("refund_type", "")
    if refund_type not in REFUND_TYPES:
        return fail("请选择退款方式")
    reason = reason_text(req.params.get("refund_reason", ""))
    if reason is None:
        return fail("请选择退款原因")
    g["refund"] = {"refund_id": next_id("refund_id"), "status": "apply", "refund_type": refund_type,
                   "reason": reason, "remark": req.params.get("refund_remark", ""),
                   "money": money(Decimal(g["price"]) * g["num"]), "delivery_company": "",
                   "delivery_no": "", "create_time": now()}
    return ok(None, "退款申请已提交")


@route("orderRefundCancel", auth=True)
def refund_cancel(req):
    o, g = find_goods(req.params.get("order_goods_id", ""), req.user)
    if g is None or not g.get("refund"):
        return fail("退款不存在")
    if g["refund"]["status"] not in ("apply", "waitdelivery"):
        return fail("该退款不能撤销")
    g["refund"]["status"] = "cancelled"
    return ok(None, "已撤销退款")


@route("orderrefunddelivery")
def refund_delivery(req):
    # XiuGaiWuLiuActivity sends no token: the goods line is found by its id alone.
    o, g = find_goods(req.params.get("order_goods_id", ""))
    if g is None or not g.get("refund"):
        return fail("退款不存在")
    if g["refund"]["status"] != "waitdelivery":
        return fail("该退款无需填写退货物流")
    company = req.params.get("refund_delivery_name", "").strip()
    number = req.params.get("refund_delivery_no", "").strip()
    if not company or not number:
        return fail("请填写物流公司和物流单号")
    g["refund"].update(status="delivered", delivery_company=company, delivery_no=number,
                       delivery_remark=req.params.get("refund_delivery_remark", ""), delivery_time=now())
    return ok(None, "退货物流已提交")


def refund_view(o, g):
    r = g["refund"]
    return {"order_goods_id": str(g["order_goods_id"]), "order_id": str(o["order_id"]),
            "order_no": o["order_no"], "goods_name": g["goods_name"], "sku_name": g["sku_name"],
            "sku_image": g["image"], "sku_spec_format_list": spec_text(g), "price": g["price"],
            "num": g["num"], "refund_money": r["money"], "refund_status": r["status"],
            "refund_status_name": REFUND_NAMES[r["status"]], "order_status_action": refund_actions(g)}


@route("orderrefundlists", auth=True)
def refund_list(req):
    rows = [(o, g) for o in mine(req.user) for g in o["goods"] if g.get("refund")]
    rows.sort(key=lambda row: -row[1]["refund"]["refund_id"])
    return ok(page([refund_view(o, g) for o, g in rows], req.params, default_size=15))


@route("orderrefunddetail", auth=True)
def refund_detail(req):
    o, g = find_goods(req.params.get("order_goods_id", ""), req.user)
    if g is None or not g.get("refund"):
        return fail("退款不存在")
    r = g["refund"]
    data = refund_view(o, g)
    data.update(refund_type=r["refund_type"], refund_type_name=REFUND_TYPES[r["refund_type"]],
                refund_reason=r["reason"], refund_remark=r["remark"], create_time=r["create_time"],
                refund_delivery_name=r["delivery_company"], refund_delivery_no=r["delivery_no"])
    return ok(data)


@route("orderlogistics", auth=True)
def order_logistics(req):
    o = find_order(req)
    if o is None:
        return fail("订单不存在")
    return ok({"order_no": o["order_no"], "delivery_company": o.get("delivery_company", ""),
               "delivery_no": o.get("delivery_no", ""),
               "list": list(reversed(o["logistics"]))})


@route("orderregionlists", auth=True)
def region_list(req):
    """The orders whose address lies in the district of the user's default address, newest
    first; order_type "tuan" gives the region's group-buy orders (db["tuan_orders"])."""
    home = routes_address.default_of(req.user)
    rows = []
    if home is not None and req.params.get("order_type", "") == "tuan":
        for o in sorted(db.get("tuan_orders", []), key=lambda o: -o["order_id"]):
            a = o["address"]
            if a["district_id"] == home["district_id"]:
                rows.append({"order_id": str(o["order_id"]), "order_no": o["order_no"],
                             "order_status_name": TUAN_NAMES.get(o["order_status"], ""),
                             "goods_name": o["sku_name"], "name": a["name"], "mobile": a["mobile"],
                             "full_address": a["province_name"] + a["city_name"] + a["district_name"] + a["address"],
                             "pay_money": o["pay_money"], "create_time": o["create_time"]})
    elif home is not None:
        place = (home["province_name"], home["city_name"], home["district_name"])
        for o in sorted(db.setdefault("orders", []), key=lambda o: -o["order_id"]):
            a = o["address"]
            if (a["province"], a["city"], a["county"]) == place:
                rows.append({"order_id": str(o["order_id"]), "order_no": o["order_no"],
                             "order_status_name": STATUS_NAMES[o["status"]],
                             "goods_name": "，".join(g["sku_name"] for g in o["goods"]),
                             "name": a["name"], "mobile": a["mobile"],
                             "full_address": full_address(a) + a["address"],
                             "pay_money": o["pay_money"], "create_time": o["create_time"]})
    return ok(page(rows, req.params, default_size=15))
