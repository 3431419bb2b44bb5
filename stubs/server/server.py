"""Backend replacement server for the rxd app (the real backend is not available): answers the
app's GlobalService calls, POST /api/<method> with form fields, from an in-memory store loaded
from seed/*.json. Listens on 127.0.0.1, port from RXD_PORT (default 18080)."""
import glob
import importlib
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
sys.path.insert(0, HERE)
import core  # noqa: E402


def load():
    core.db.clear()
    for path in sorted(glob.glob(os.path.join(HERE, "seed", "*.json"))):
        with open(path, encoding="utf-8") as f:
            core.db.update(json.load(f))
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
        self.reply(url.path, dict(parse_qsl(url.query, keep_blank_values=True)))

    def reply(self, path, params):
        name = path.rsplit("/", 1)[-1]
        status, answer = core.handle(name, params)
        data = json.dumps(answer, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, fmt, *args):
        pass


def main():
    load()
    port = int(os.environ.get("RXD_PORT", "18080"))
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("rxd backend replacement listening on http://127.0.0.1:%d/" % port, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
