"""Backend replacement, log in: image captchas, sign in, register and password reset,
over the users in db["users"] and the sessions in db["sessions"] (token -> member_id).
getCaptcha issues a captcha id and a plain PNG, and prints "captcha <id> <code>" on the console so
that a person (or a test) can type the code; each captcha is good for one attempt."""
import base64
import random
import re
import secrets
import struct
import zlib

from core import route, ok, fail, db, next_id

CAPTCHA_KEEP = 1000


def plain_png(width, height, rgb):
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xffffffff)
    raw = b"".join(b"\x00" + bytes(rgb) * width for _ in range(height))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


IMAGE = base64.b64encode(plain_png(100, 40, (0xEE, 0xE8, 0xD5))).decode("ascii")


def captchas():
    return db.setdefault("captchas", {})


def captcha_passed(params):
    """True when the code matches the captcha id; the captcha is used up either way."""
    code = captchas().pop(params.get("captcha_id", ""), None)
    return code is not None and code == params.get("captcha_code", "").strip()


def user_by_phone(phone):
    return next((u for u in db["users"] if u["username"] == phone), None)


def valid_new_account(phone, password):
    if not re.fullmatch(r"1\d{10}", phone):
        return "手机格式不正确"
    if len(password) < 6:
        return "密码至少6位"
    return None


@route("getCaptcha")
def get_captcha(req):
    captcha_id = secrets.token_hex(8)
    code = "%04d" % random.randrange(10000)
    store = captchas()
    store[captcha_id] = code
    while len(store) > CAPTCHA_KEEP:
        store.pop(next(iter(store)))
    print("captcha %s %s" % (captcha_id, code), flush=True)
    return ok({"captcha_id": captcha_id, "image": IMAGE})


@route("userSignIn")
def user_sign_in(req):
    p = req.params
    if not captcha_passed(p):
        return fail("图形验证码错误", "-2")
    user = user_by_phone(p.get("username", ""))
    if user is None or user["password"] != p.get("password", ""):
        return fail("手机号或密码错误")
    token = secrets.token_hex(16)
    db["sessions"][token] = user["member_id"]
    return ok({"token": token, "member_id": str(user["member_id"]), "nickname": user["nickname"]})


@route("register")
def register(req):
    p = req.params
    if not captcha_passed(p):
        return fail("图形验证码错误", "-2")
    phone, password = p.get("username", ""), p.get("password", "")
    problem = valid_new_account(phone, password)
    if problem:
        return fail(problem)
    if user_by_phone(phone) is not None:
        return fail("该手机号已注册")
    user = {"member_id": next_id("member_id"), "username": phone, "password": password,
            "nickname": "用户" + phone[-4:], "avatar": "", "level": 0, "group_buy_level": 0,
            "balance": "0.00"}
    db["users"].append(user)
    return ok({"member_id": str(user["member_id"])})


@route("resetPassword")
def reset_password(req):
    p = req.params
    if not captcha_passed(p):
        return fail("图形验证码错误", "-2")
    phone, password = p.get("username", ""), p.get("password", "")
    problem = valid_new_account(phone, password)
    if problem:
        return fail(problem)
    user = user_by_phone(phone)
    if user is None:
        return fail("该手机号未注册")
    user["password"] = password
    # The old password's sessions end with it.
    for token in [t for t, m in db["sessions"].items() if m == user["member_id"]]:
        del db["sessions"][token]
    return ok(None)
