#!/usr/bin/env bash
# Dev helper (the build never runs it): brings into the build every file of left-out.txt that compiles.
#   tools/leftout.sh        takes off left-out.txt every "Does not compile yet" line (the pieces and the
#                           files that stay out keep theirs), then compiles and puts back each file that fails, until clean
#   tools/leftout.sh keep   only the second half: puts back the files that fail
# Each compile starts from the AAR classes alone (stale app classes would hide faults).
set -eu
cd "$(dirname "$0")/.."
if [ "${1:-}" != keep ]; then
  sed -i '/^# Does not compile yet/q' left-out.txt
fi
rm -rf target/classes target/aar-pristine; mkdir -p target
mvn -B -o -q generate-sources > target/gen.log
cp -r target/classes target/aar-pristine
for i in $(seq 1 30); do
  rm -rf target/classes; cp -r target/aar-pristine target/classes
  java tools/AarPrep.java sources src/main/java left-out.txt target/app-src > /dev/null
  if mvn -B -o compile -Dexec.skip=true -Dmdep.skip=true > target/compile.log 2>&1; then
    { sed -n '1,/^# Does not compile yet/p' left-out.txt; sed -n '/^# Does not compile yet/,$p' left-out.txt | grep -v '^#' | sort -u; } > target/left-out.new
    mv target/left-out.new left-out.txt; echo "clean after $i compiles"; exit 0
  fi
  failing=$(grep -oE '^\[ERROR\] (file://)?/[^:]*/target/app-src/[^:]+\.(kt|java)' target/compile.log | sed -E 's#.*/target/app-src/##' | sort -u)
  [ -n "$failing" ] || { grep ERROR target/compile.log | head -20; exit 1; }
  echo "compile $i: $(echo "$failing" | wc -l) files put back"; echo "$failing" >> left-out.txt
done
