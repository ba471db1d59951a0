#!/usr/bin/env bash
# Run by exec-maven-plugin at generate-sources, from the project's base directory.
# 1. unpacks the AARs that maven-dependency-plugin copied to target/aar/{main,test};
# 2. puts their classes.jar (and libs/*.jar) on the class path by unpacking them into
#    target/classes (main) or target/test-classes (test-only AARs such as androidx.test:monitor);
# 3. runs aapt over src/main/res and every library res/ folder: the app's R.java, the binary
#    resource apk Robolectric loads, and an R.java per library package holding only that
#    library's own symbols (from its R.txt) with the app's ids (as the Android Gradle plugin does).
set -euo pipefail
T=${1:-target}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

res_args=(-S src/main/res)
asset_args=(); if [ -d src/main/assets ]; then asset_args=(-A src/main/assets); fi
libs=()   # "package R.txt" of every library with resources
explode() {   # $1: folder of .aar files, $2: where their classes go
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -qqo "$jar" -d "$2"; fi
    done
    if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then res_args+=(-S "$d/res"); fi
    if [ -n "$(ls -A "$d/assets" 2>/dev/null)" ]; then asset_args+=(-A "$d/assets"); fi
    if [ -s "$d/R.txt" ]; then
      libs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1) $d/R.txt")
    fi
  done
}
explode $T/aar/main $T/classes
explode $T/aar/test $T/test-classes

R=$T/generated-sources/r
rm -rf $R && mkdir -p $R $T/r-txt
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" -J $R --output-text-symbols $T/r-txt -F $T/resources.ap_

for lib in "${libs[@]}"; do
  set -- $lib
  mkdir -p "$R/${1//.//}"
  awk -v pkg="$1" '
    NR == FNR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); id[$2 " " $3] = v; next }
    ($2 " " $3) in id { body[$2] = body[$2] "    public static final " $1 " " $3 " = " id[$2 " " $3] ";\n" }
    END {
      printf "package %s;\n\npublic final class R {\n", pkg
      for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]
      print "}"
    }' $T/r-txt/R.txt "$2" > "$R/${1//.//}/R.java"
done
