#!/usr/bin/env python3
"""WMS stand-in for the tests: MapServer behind a small CGI front.

A small working replacement of the outside WMS the client talks to, written from the client's
callers. GET and POST /wms run MapServer's CGI program (/usr/bin/mapserv) on wms.map beside this
file, so MapServer does the real work (capabilities, GetMap, GetFeatureInfo for WMS 1.0.0, 1.1.0
and 1.1.1). SERVICE=WMS is added to the query when missing, as WMS 1.0.0 requests and the
client's GetMap requests do not send it. Any other path is served as a static file from this
directory (for example /CPS_SLD.xml), 404 when absent.

Usage: python3 serve.py [port]   (default 8080, bound to 127.0.0.1)
The MapServer config file is taken from MAPSERVER_CONFIG_FILE, else mapserver.conf beside this file.
"""

import mimetypes
import os
import subprocess
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import unquote_plus, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
MAPFILE = os.path.join(HERE, "wms.map")
CONFIG = os.path.abspath(os.environ.get("MAPSERVER_CONFIG_FILE") or os.path.join(HERE, "mapserver.conf"))
MAPSERV = os.environ.get("MAPSERV", "/usr/bin/mapserv")
HOST = "127.0.0.1"


def pair_name(pair):
    return unquote_plus(pair.partition("=")[0]).strip().upper()


def has_service(query):
    """Tells whether the query has a SERVICE pair with a value."""
    return any(pair_name(pair) == "SERVICE" and unquote_plus(pair.partition("=")[2]).strip()
               for pair in query.split("&"))


def for_mapserv(query, add_service):
    """Returns the query as mapserv gets it: without MAP pairs, so that only wms.map beside this
    file is served, and, if add_service, with SERVICE=WMS appended when it has no SERVICE pair
    with a value (an empty SERVICE= pair is dropped then). The other pairs stay as sent, empty
    ones included."""
    kept = [pair for pair in query.split("&") if query and pair_name(pair) != "MAP"]
    if add_service and not has_service(query):
        kept = [pair for pair in kept if pair_name(pair) != "SERVICE"] + ["SERVICE=WMS"]
    return "&".join(kept)


def split_cgi_output(output):
    """Splits mapserv's output into (status, headers, body)."""
    end = len(output)
    for sep in (b"\r\n\r\n", b"\n\n"):
        i = output.find(sep)
        if i != -1 and i < end:
            end, sep_len = i, len(sep)
    if end == len(output):
        return 502, [("Content-Type", "text/plain")], b"mapserv sent no CGI header block\n" + output
    status = 200
    headers = []
    for line in output[:end].decode("latin-1").splitlines():
        name, _, value = line.partition(":")
        name, value = name.strip(), value.strip()
        if not name:
            continue
        if name.lower() == "status":
            status = int(value.split()[0])
        else:
            headers.append((name, value))
    return status, headers, output[end + sep_len:]


class WmsHandler(BaseHTTPRequestHandler):
    server_version = "WmsStandIn/1.0"

    def do_GET(self):
        self.dispatch(None)

    def do_POST(self):
        length = int(self.headers.get("Content-Length") or 0)
        self.dispatch(self.rfile.read(length))

    def dispatch(self, body):
        parts = urlsplit(self.path)
        if parts.path == "/wms":
            self.run_mapserv(parts.query, body)
        elif body is None:
            self.send_static(unquote_plus(parts.path))
        else:
            self.send_error(405)

    def run_mapserv(self, query, body):
        content_type = self.headers.get("Content-Type") or ""
        form_post = body is not None and content_type.startswith("application/x-www-form-urlencoded")
        # A form POST carries its pairs in the body; mapserv reads QUERY_STRING as well. An XML
        # POST names its service in the document.
        if form_post:
            body = for_mapserv(body.decode("latin-1"), False).encode("latin-1")
        query = for_mapserv(query, body is None or (form_post and not has_service(body.decode("latin-1"))))
        env = {
            "GATEWAY_INTERFACE": "CGI/1.1",
            "SERVER_SOFTWARE": self.server_version,
            "SERVER_NAME": HOST,
            "SERVER_PORT": str(self.server.server_address[1]),
            "SERVER_PROTOCOL": self.request_version,
            "HTTP_HOST": self.headers.get("Host") or "%s:%d" % (HOST, self.server.server_address[1]),
            "REMOTE_ADDR": self.client_address[0],
            "SCRIPT_NAME": "/wms",
            "REQUEST_METHOD": "GET" if body is None else "POST",
            "QUERY_STRING": query,
            "MAPSERVER_CONFIG_FILE": CONFIG,
            "MS_MAPFILE": MAPFILE,
        }
        for name in ("PATH", "HOME", "LANG", "TMPDIR", "PROJ_DATA", "PROJ_LIB", "GDAL_DATA"):
            if name in os.environ:
                env[name] = os.environ[name]
        if body is not None:
            env["CONTENT_TYPE"] = content_type
            env["CONTENT_LENGTH"] = str(len(body))
        try:
            done = subprocess.run([MAPSERV], input=body or b"", stdout=subprocess.PIPE,
                                  stderr=subprocess.PIPE, env=env, cwd=HERE, timeout=120)
        except (OSError, subprocess.TimeoutExpired) as e:
            self.send_error(502, "mapserv failed: %s" % e)
            return
        if done.stderr:
            sys.stderr.write(done.stderr.decode("utf-8", "replace"))
        status, headers, payload = split_cgi_output(done.stdout)
        self.send_response(status)
        for name, value in headers:
            if name.lower() != "content-length":
                self.send_header(name, value)
        self.send_header("Content-Length", str(len(payload)))
        self.end_headers()
        self.wfile.write(payload)

    def send_static(self, path):
        name = path.lstrip("/")
        file = os.path.realpath(os.path.join(HERE, name))
        if not name or os.path.dirname(file) != os.path.realpath(HERE) or not os.path.isfile(file):
            self.send_error(404)
            return
        with open(file, "rb") as f:
            payload = f.read()
        content_type = "text/xml" if file.endswith(".xml") else (mimetypes.guess_type(file)[0] or "application/octet-stream")
        self.send_response(200)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(payload)))
        self.end_headers()
        self.wfile.write(payload)


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    server = ThreadingHTTPServer((HOST, port), WmsHandler)
    server.daemon_threads = True
    sys.stderr.write("WMS stand-in on http://%s:%d/wms (mapfile %s)\n" % (HOST, port, MAPFILE))
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()


if __name__ == "__main__":
    main()
