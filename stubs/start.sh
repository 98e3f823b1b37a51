#!/usr/bin/env bash
# Starts the stand-in backend in the background (TLS on ports 3680, 8100) and waits until it answers.
cd "$(dirname "$0")/server"
[ -d node_modules ] || npm install --no-audit --no-fund >/dev/null
# A new self-signed certificate for the host names of src/test/hosts, and a trust store holding it for the
# test JVM (pom.xml's argLine). Both stay in server/tls/, which git ignores.
mkdir -p tls && rm -f tls/key.pem tls/cert.pem tls/truststore.p12
names=$(awk '$1 == "127.0.0.1" { for (i = 2; i <= NF; i++) printf "DNS:%s,", $i }' ../../src/test/hosts)
openssl req -x509 -newkey rsa:2048 -nodes -days 30 -subj /CN=api.example -addext "subjectAltName=${names}IP:127.0.0.1" \
  -keyout tls/key.pem -out tls/cert.pem 2>/dev/null || { echo "openssl failed" >&2; exit 1; }
keytool -importcert -noprompt -alias stub-server -file tls/cert.pem -keystore tls/truststore.p12 -storetype PKCS12 \
  -storepass changeit >/dev/null || { echo "keytool failed" >&2; exit 1; }
node index.js > "${STUB_LOG:-/tmp/eventowl-stub.log}" 2>&1 &
echo $! > "${STUB_PID:-/tmp/eventowl-stub.pid}"
for i in $(seq 1 50); do
  curl -s -o /dev/null --cacert tls/cert.pem https://127.0.0.1:3680/ && exit 0
  sleep 0.2
done
echo "stub server did not start" >&2; cat "${STUB_LOG:-/tmp/eventowl-stub.log}" >&2; exit 1
