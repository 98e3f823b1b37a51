#!/usr/bin/env bash
# Starts the app's launcher activity under Robolectric against the stub server: prints the screen's texts
# and writes target/screen.png.
set -uo pipefail
cd "$(dirname "$0")/.."
bash stubs/start.sh || exit 1
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false; rc=$?
kill "$(cat /tmp/eventowl-stub.pid)" 2>/dev/null
exit $rc
