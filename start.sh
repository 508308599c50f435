#!/usr/bin/env bash
# The start: runs the server stand-in (stubs/server) on 127.0.0.1:8080, then opens the launcher
# screen under Robolectric through the real Application, prints its texts and writes target/start.png.
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test-cp.txt -Dmdep.includeScope=test
java -cp "target/test-classes:target/classes:$(cat target/test-cp.txt)" stubserver.StubServer 8080 > target/stub-server.log 2>&1 &
server=$!
trap 'kill $server' EXIT
sleep 1
mvn -q -B surefire:test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false | grep -v '^\[Robolectric\]'
