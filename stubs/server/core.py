"""Core of the backend replacement server (stands in for the app's backend, which is not
available): request handling, signature and token checks, the in-memory store and the reply
helpers that the routes_*.py modules use."""
import hashlib
import itertools
import json
import time

db = {}
ROUTES = {}
_ids = {}


class Request:
    def __init__(self, params):
        self.params = params
        self.user = None


def route(name, auth=False):
    def wrap(fn):
        ROUTES[name] = (fn, auth)
        return fn
    return wrap


def ok(data=None, message="success"):
    return {"code": "0", "message": message, "data": data}


def fail(message, code="1"):
    return {"code": code, "message": message, "data": None}


def sign(params, timestamp, nonce):
    text = "&".join(k + "=" + params[k] for k in sorted(params) if k != "myd_sign")
    return hashlib.md5((text + timestamp + nonce).encode("utf-8")).hexdigest()


def next_id(kind):
    if kind not in _ids:
        used = [r.get(kind, 0) for rows in db.values() if isinstance(rows, list)
                for r in rows if isinstance(r, dict) and isinstance(r.get(kind), int)]
        _ids[kind] = itertools.count(max(used, default=0) + 1)
    return next(_ids[kind])


def now():
    return time.strftime("%Y-%m-%d %H:%M:%S")


def user_by_id(member_id):
    return next((u for u in db["users"] if u["member_id"] == int(member_id)), None)


def page(rows, params, size_key="page_size", default_size=10):
    p = max(int(params.get("page") or 1), 1)
    size = int(params.get(size_key) or default_size)
    return {"list": rows[(p - 1) * size:p * size], "total": len(rows), "page": p}


def handle(name, params):
    if name not in ROUTES:
        return 404, fail("no such api: " + name)
    if sign(params, params.get("myd_timestamp", ""), params.get("myd_nonce", "")) != params.get("myd_sign"):
        return 200, fail("签名错误")
    fn, auth = ROUTES[name]
    req = Request(params)
    member_id = db["sessions"].get(params.get("token", ""))
    if member_id is not None:
        req.user = user_by_id(member_id)
    if auth and req.user is None:
        return 200, fail("请先登录", "-1")
    return 200, fn(req)
