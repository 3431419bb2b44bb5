"""Backend replacement, delivery addresses: each user's addresses in db["addresses"]
(records keyed member_address_id, owned by member_id), listed, added, edited, deleted and made
default for DiZhiListActivity, DiZhiAddActivity and DiZhiXiuGaiActivity. A user with addresses
always has exactly one default. view() gives the form the app reads (DiZhiListBean.DataBean)."""
from core import route, ok, fail, db, page, next_id, now

FIELDS = [("name", "请输入收货人姓名"), ("mobile", "请输入手机号码"),
          ("province_id", "请选择所在地区"), ("city_id", "请选择所在地区"),
          ("district_id", "请选择所在地区"), ("province_name", "请选择所在地区"),
          ("city_name", "请选择所在地区"), ("district_name", "请选择所在地区"),
          ("address", "请输入详细地址")]


def mine(user):
    return [a for a in db.setdefault("addresses", []) if a["member_id"] == user["member_id"]]


def default_of(user):
    """The user's default address record, or None when the user has none."""
    return next((a for a in mine(user) if a["is_default"] == 1), None)


def view(a):
    out = {k: v for k, v in a.items() if k != "member_id"}
    out["id"] = str(a["member_address_id"])
    out["is_default"] = str(a["is_default"])
    out["full_address"] = a["province_name"] + a["city_name"] + a["district_name"]
    return out


def find(req):
    return next((a for a in mine(req.user) if str(a["member_address_id"]) == req.params.get("id", "")), None)


def make_default(user, record):
    for a in mine(user):
        a["is_default"] = 1 if a is record else 0


def read_fields(req):
    values = {}
    for key, message in FIELDS:
        value = req.params.get(key, "").strip()
        if not value:
            return None, message
        values[key] = value
    return values, None


@route("getmemberaddressList", auth=True)
def address_list(req):
    rows = sorted(mine(req.user), key=lambda a: (-a["is_default"], -a["member_address_id"]))
    data = page([view(a) for a in rows], req.params, default_size=15)
    return ok(data)


@route("memberaddressAdd", auth=True)
def address_add(req):
    values, message = read_fields(req)
    if message:
        return fail(message)
    record = dict(values, member_address_id=next_id("member_address_id"),
                  member_id=req.user["member_id"], is_default=0, create_time=now())
    db["addresses"].append(record)
    if req.params.get("is_default") == "1" or default_of(req.user) is None:
        make_default(req.user, record)
    return ok({"id": str(record["member_address_id"])}, "添加成功")


@route("memberaddressEdit", auth=True)
def address_edit(req):
    record = find(req)
    if record is None:
        return fail("地址不存在")
    values, message = read_fields(req)
    if message:
        return fail(message)
    record.update(values)
    if req.params.get("is_default") == "1":
        make_default(req.user, record)
    return ok({"id": str(record["member_address_id"])}, "修改成功")


@route("memberaddressDelete", auth=True)
def address_delete(req):
    record = find(req)
    if record is None:
        return fail("地址不存在")
    db["addresses"].remove(record)
    rest = mine(req.user)
    if record["is_default"] == 1 and rest:
        make_default(req.user, max(rest, key=lambda a: a["member_address_id"]))
    return ok(None, "删除成功")


@route("memberaddresssetdefault", auth=True)
def address_set_default(req):
    record = find(req)
    if record is None:
        return fail("地址不存在")
    make_default(req.user, record)
    return ok(None, "设置成功")
