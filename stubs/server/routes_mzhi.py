"""Backend replacement, daily sign-in and account records (MZhiActivity).
db["signins"]: [{"member_id", "date": "YYYY-MM-DD", "day": 1..6}], at most one per user a day;
the six slots of getAssignmentList are the days signed in the current run of consecutive days
(a run goes round in cycles of six). assiGnment signs today in and books the reward (the day's
number in points) as a "dedicate" record in db["accounts"]: [{"account_id", "member_id",
"account_type", "type_name", "account_data", "create_time"}], which accountPage pages newest
first. getAdvertiser names the advertisers "one", "two", "three" in turn."""
import datetime

from core import route, ok, fail, db, page, next_id

ADVERTISERS = ["one", "two", "three"]
_turn = [0]


def today():
    return datetime.date.today()


def signed_dates(user):
    return {s["date"] for s in db.setdefault("signins", []) if s["member_id"] == user["member_id"]}


def run_length(dates, last):
    """Consecutive signed days ending on the day `last`."""
    n = 0
    while (last - datetime.timedelta(days=n)).isoformat() in dates:
        n += 1
    return n


def marked(user):
    """How many of the six slots are signed: the current run's place in its cycle of six."""
    dates = signed_dates(user)
    if today().isoformat() in dates:
        return (run_length(dates, today()) - 1) % 6 + 1
    return run_length(dates, today() - datetime.timedelta(days=1)) % 6


@route("getAssignmentList", auth=True)
def assignment_list(req):
    n = marked(req.user)
    return ok([{"day": str(i + 1), "name": "第%d天" % (i + 1), "value": "1" if i < n else "0"}
               for i in range(6)])


@route("assiGnment", auth=True)
def assignment(req):
    user = req.user
    if today().isoformat() in signed_dates(user):
        return fail("今日已签到，请明天再来")
    day = marked(user) + 1
    db["signins"].append({"member_id": user["member_id"], "date": today().isoformat(), "day": day})
    record = {"account_id": next_id("account_id"), "member_id": user["member_id"],
              "account_type": "dedicate", "type_name": "第%d天签到奖励" % day,
              "account_data": "+%d" % day, "create_time": int(datetime.datetime.now().timestamp())}
    db.setdefault("accounts", []).append(record)
    return ok({"day": str(day), "account_data": record["account_data"]}, "签到成功")


@route("getAdvertiser")
def advertiser(req):
    key = ADVERTISERS[_turn[0] % len(ADVERTISERS)]
    _turn[0] += 1
    return ok({"advertiser_key": key})


@route("accountPage", auth=True)
def account_page(req):
    kind = req.params.get("account_type", "")
    rows = [a for a in db.setdefault("accounts", [])
            if a["member_id"] == req.user["member_id"] and (not kind or a["account_type"] == kind)]
    rows.sort(key=lambda a: (a["create_time"], a["account_id"]), reverse=True)
    out = [{k: (str(v) if k == "account_id" else v) for k, v in a.items() if k != "member_id"}
           for a in rows]
    return ok(page(out, req.params, default_size=10))
