#!/usr/bin/env bash
# Builds the app and runs its tests against the stub server, which it starts and stops.
set -uo pipefail
cd "$(dirname "$0")/.."
bash stubs/start.sh || exit 1
mvn -B test "$@"; rc=$?
kill "$(cat /tmp/eventowl-stub.pid)" 2>/dev/null
exit $rc
