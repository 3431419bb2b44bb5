"""Backend replacement, notices: db["notices"] (seed/notices.json, newest first), paged
for GongGaoListActivity and the home marquee (getNoticesList) and read one by one for
GongGaoDetailsActivity (getNotices). No login needed."""
from core import route, ok, fail, db, page


def view(n, with_content=False):
    out = {"id": str(n["id"]), "title": n["title"], "release_time": n["release_time"]}
    if with_content:
        out["content"] = n["content"]
    return out


@route("getNoticesList")
def notices_list(req):
    return ok(page([view(n) for n in db["notices"]], req.params, default_size=15))


@route("getNotices")
def notice(req):
    n = next((n for n in db["notices"] if str(n["id"]) == req.params.get("id", "")), None)
    if n is None:
        return fail("公告不存在")
    return ok(view(n, True))
