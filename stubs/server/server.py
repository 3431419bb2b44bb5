"""Backend replacement server for the rxd app (the real backend is not available): answers the
app's GlobalService calls, POST /api/<method> with form fields, from an in-memory store loaded
from seed/*.json, whose addresses follow the port. It also serves the pictures those addresses
name (GET /img/… and /upload/…, a plain PNG of one colour per address) and the two pages that
the login screen links to. Listens on 127.0.0.1, port from RXD_PORT (default 18080)."""
import glob
import hashlib
import importlib
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
sys.path.insert(0, HERE)
import core  # noqa: E402
import routes_login  # noqa: E402

PORT = int(os.environ.get("RXD_PORT", "18080"))
PAGES = {"/user_agreement.html": ("用户协议", "使用本应用即表示您同意遵守平台的用户协议。"),
         "/privacy_policy.html": ("隐私政策", "我们仅为提供服务收集必要的信息，并妥善保护您的隐私。")}


def load():
    core.db.clear()
    for path in sorted(glob.glob(os.path.join(HERE, "seed", "*.json"))):
        with open(path, encoding="utf-8") as f:
            core.db.update(json.loads(f.read().replace("http://127.0.0.1:18080", "http://127.0.0.1:%d" % PORT)))
    core.db.setdefault("sessions", {})
    for path in sorted(glob.glob(os.path.join(HERE, "routes_*.py"))):
        importlib.import_module(os.path.basename(path)[:-3])


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        url = urlparse(self.path)
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0)).decode("utf-8")
        params = dict(parse_qsl(url.query))
        params.update(parse_qsl(body, keep_blank_values=True))
        self.reply(url.path, params)

    def do_GET(self):
        url = urlparse(self.path)
        if url.path.startswith(("/img/", "/upload/")):
            rgb = hashlib.md5(url.path.encode("utf-8")).digest()[:3]
            self.send(200, "image/png", routes_login.plain_png(120, 120, rgb))
        elif url.path in PAGES:
            page = "<html><head><meta charset=\"utf-8\"><title>%s</title></head><body><h1>%s</h1><p>%s</p></body></html>"
            title, text = PAGES[url.path]
            self.send(200, "text/html; charset=utf-8", (page % (title, title, text)).encode("utf-8"))
        else:
            self.reply(url.path, dict(parse_qsl(url.query, keep_blank_values=True)))

    def reply(self, path, params):
        name = path.rsplit("/", 1)[-1]
        status, answer = core.handle(name, params)
        self.send(status, "application/json; charset=utf-8", json.dumps(answer, ensure_ascii=False).encode("utf-8"))

    def send(self, status, kind, data):
        self.send_response(status)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, fmt, *args):
        pass


def main():
    load()
    server = ThreadingHTTPServer(("127.0.0.1", PORT), Handler)
    print("rxd backend replacement listening on http://127.0.0.1:%d/" % PORT, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
