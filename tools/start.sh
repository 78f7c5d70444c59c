#!/bin/bash
# The start: builds, then runs the app in Robolectric (its host here) with the backend replacement, reading commands
# from standard input (see README, "Start"). Screenshots go to target/screens/.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test-cp.txt -Dmdep.includeScope=test >&2
exec java -Drobolectric.usePreinstrumentedJars=false -Djava.awt.headless=true \
  -cp "target/test-classes:target/classes:$(cat target/test-cp.txt)" org.junit.runner.JUnitCore com.sollenia.youjiujiang.AppHost
