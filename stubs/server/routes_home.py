"""Backend replacement, home and me pages: the home page's summary and goods grid, whether
group-buy and regular goods are on sale (from the goods in db["tuan_goods"] and
db["goods"]), the signed-in user's profile figures (db["member_info"] by
member_id; the contribution figure "dedicate" is the sum of the user's dedicate records in
db["accounts"]), the member's group-buy level and the app's update address (db["app_update"])."""
from decimal import Decimal

from core import route, ok, db, page
from routes_goods import list_row


def on_sale(goods_rows):
    """The goods with at least one SKU in stock."""
    return [g for g in goods_rows if any(int(s.get("stock", 0)) > 0 for s in g.get("skus", []))]


def home_goods():
    rows = [list_row(goods) for goods in on_sale(db.get("goods", []))]
    rows.sort(key=lambda r: int(r["sale_num"]), reverse=True)
    return rows


@route("getHomeInfo")
def home_info(req):
    notices = db.get("notices", [])
    return ok({"banners": db["home_banners"], "notice_count": len(notices),
               "goods_count": len(home_goods())})


@route("getHomePage")
def home_page(req):
    return ok(page(home_goods(), req.params, default_size=15))


@route("getGoodsCount")
def goods_count(req):
    count = len(on_sale(db.get("tuan_goods", [])))
    return ok({"count": count, "can_sales": count > 0})


@route("checkSalesOthers")
def check_sales_others(req):
    count = len(on_sale(db.get("goods", [])))
    return ok({"count": count, "can_sales": count > 0})


@route("infoData", auth=True)
def info_data(req):
    user = req.user
    figures = db["member_info"].setdefault(str(user["member_id"]), {
        "consumption_integral": "0", "data_integral": "0"})
    dedicate = sum(Decimal(a["account_data"]) for a in db.setdefault("accounts", [])
                   if a["member_id"] == user["member_id"] and a["account_type"] == "dedicate")
    return ok(dict(figures, dedicate="%.2f" % dedicate, member_id=str(user["member_id"]), username=user["username"],
                   nickname=user["nickname"], avatar=user["avatar"], level=user["level"]))


@route("memberGroupBuyLevel", auth=True)
def member_group_buy_level(req):
    return ok({"member_level": int(req.user.get("group_buy_level", 0))})


@route("getUpdateUrl")
def update_url(req):
    return ok(db["app_update"])
