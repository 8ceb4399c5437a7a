#!/usr/bin/env bash
# Builds the app and starts it in its host (Robolectric) through start.AppStart; the arguments are
# the user's steps: --share TEXT, --tap ID_OR_TEXT, --type ID TEXT, --say TEXT, --back.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B -DskipTests test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt >&2
exec java -cp "target/test-classes:target/classes:$(cat target/cp.txt)" \
    -Drobolectric.usePreinstrumentedJars=false start.AppStart "$@"
