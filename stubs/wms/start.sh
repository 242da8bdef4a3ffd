#!/usr/bin/env bash
# WMS stand-in for the tests: MapServer (/usr/bin/mapserv, Debian's cgi-mapserver) behind the
# small CGI front serve.py. Runs in the foreground on http://127.0.0.1:8080/wms (port from the
# first argument), from any working directory: the paths are taken from this script's own dir.
set -euo pipefail
here="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
export MAPSERVER_CONFIG_FILE="$here/mapserver.conf"
exec python3 "$here/serve.py" "${1:-8080}"
