#!/usr/bin/env bash
# Starts the app as its host does: Robolectric launches the manifest's launcher activity against the
# API stand-in (started in-process), walks welcome -> main -> home / cart / me, prints what each screen
# shows and saves a PNG of each in target/screens/ where the machine can draw (x86).
set -euo pipefail
cd "$(dirname "$0")/.."
mode=LEGACY
[ "$(uname -m)" = x86_64 ] && mode=NATIVE
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dgraphics.mode=$mode "$@"
