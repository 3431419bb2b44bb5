"""Backend replacement, the discover feed: db["posts"] (seed/discover.json, newest
first), paged for FaXianFragment (getDiscover) and read one by one with its HTML body and video
address (empty when the post has no video) for FaXianDetailsActivity (getDiscoverInfo)."""
from core import route, ok, fail, db, page

CARD = ("id", "title", "subtitle_title", "cover_res")


def card(p):
    out = {k: p[k] for k in CARD}
    out["id"] = str(p["id"])
    return out


@route("getDiscover")
def discover(req):
    return ok(page([card(p) for p in db["posts"]], req.params, default_size=15))


@route("getDiscoverInfo")
def discover_info(req):
    p = next((p for p in db["posts"] if str(p["id"]) == req.params.get("id", "")), None)
    if p is None:
        return fail("内容不存在")
    out = dict(p)
    out["id"] = str(p["id"])
    return ok(out)
