#!/bin/bash
# Gathers the sources that the build compiles into <builddir>/sources:
# src/main/java and stubs/lib, less the files named in build/left-out.txt (first-commit files
# that do not compile yet; the list only shrinks).
# usage: sources.sh <basedir> <builddir>
set -euo pipefail
base=$1
dest=$2/sources
rm -rf "$dest"; mkdir -p "$dest"
cp -r "$base/src/main/java/." "$dest/"
[ -d "$base/stubs/lib" ] && cp -r "$base/stubs/lib/." "$dest/"
if [ -f "$base/build/left-out.txt" ]; then
  while IFS= read -r f; do
    [ -n "$f" ] && rm -f "$dest/${f#src/main/java/}"
  done < "$base/build/left-out.txt"
fi
echo "sources.sh: $(find "$dest" -name '*.java' -o -name '*.kt' | wc -l) source files"
