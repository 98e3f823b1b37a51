#!/usr/bin/env bash
# Starts the stand-in backend in the background (ports 3680, 8100) and waits until it answers.
cd "$(dirname "$0")/server"
[ -d node_modules ] || npm install --no-audit --no-fund >/dev/null
node index.js > "${STUB_LOG:-/tmp/eventowl-stub.log}" 2>&1 &
echo $! > "${STUB_PID:-/tmp/eventowl-stub.pid}"
for i in $(seq 1 50); do
  curl -s -o /dev/null http://127.0.0.1:3680/ && exit 0
  sleep 0.2
done
echo "stub server did not start" >&2; cat "${STUB_LOG:-/tmp/eventowl-stub.log}" >&2; exit 1
