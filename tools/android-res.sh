#!/usr/bin/env bash
# Android resource step of a Maven-only build; exec-maven-plugin runs it at generate-sources.
#  1. unpack every AAR Maven resolved (lists from dependency:build-classpath, Maven's order)
#  2. rewrite the few aapt2-only constructs of AAR res/ into what aapt1 accepts
#  3. link app + AAR resources with Debian's aapt (aapt1) against the framework resources
#     -> target/resources.ap_ + R.java for the app, the SDK (extra packages) and every AAR package
#  4. put each AAR's classes.jar (+ libs/*.jar) on the class path by unpacking it into
#     target/classes (main AARs) or target/test-classes (test-only AARs:
#     androidx.test's monitor and espresso-idling-resource)
set -euo pipefail

base=$1        # ${project.basedir}
out=$2         # ${project.build.directory}
app_pkg=$3     # manifest package
framework=$4   # framework-res.apk, or a dir holding resources.arsc + AndroidManifest.xml
extra_pkgs=${5:-}  # ':'-separated packages of the project's own code that import an R of their own

command -v aapt >/dev/null || { echo "no aapt: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -e "$framework" ] || { echo "no $framework: apt-get install android-framework-res" >&2; exit 1; }

gen=$out/generated-sources/r
rm -rf "$out/aars" "$gen"
mkdir -p "$out/aars" "$gen" "$out/classes" "$out/test-classes"
# drop AAR classes a previous run unpacked (versions may have changed since)
for d in classes test-classes; do
  if [ -f "$out/aar-$d.lst" ]; then (cd "$out/$d" && xargs -r rm -f < "$out/aar-$d.lst"); fi
  : > "$out/aar-$d.lst"
done

aar_dirs=()
unpack_all() {  # $1: ':'-separated .aar paths, $2: classes|test-classes (where their classes go)
  local aar dir jar rc
  [ -s "$1" ] || return 0
  for aar in $(tr ':' ' ' < "$1"); do
    dir=$out/aars/$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      rc=0; unzip -q -o "$jar" -d "$out/$2" -x 'META-INF/*' 2>/dev/null || rc=$?
      [ $rc -eq 0 ] || [ $rc -eq 11 ] || { echo "unzip $jar failed ($rc)" >&2; exit 1; }
      unzip -Z1 "$jar" | grep -v -e '/$' -e '^META-INF/' >> "$out/aar-$2.lst" || true
    done
    aar_dirs+=("$dir")
  done
}
unpack_all "$out/aar-test.txt" test-classes
aar_dirs=()
unpack_all "$out/aar-main.txt" classes

for dir in "${aar_dirs[@]}"; do
  for f in "$dir"/res/values*/*.xml; do
    [ -f "$f" ] || continue
    sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      "$f"
  done
  # aapt1 cannot reference an id that a later file defines: make each @id/x an @+id/x
  for f in "$dir"/res/*/*.xml; do
    case "$f" in */res/values*) continue ;; esac
    if [ -f "$f" ]; then sed -i -e 's#"@id/#"@+id/#g' "$f"; fi
  done
done
# aapt1: the first -S wins, so the app first, then the AARs in Maven's order (dependents first)
args=(-S "$base/src/main/res")
pkgs=()
for dir in "${aar_dirs[@]}"; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
  if [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ]; then pkgs+=("$pkg"); fi
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then args+=(-S "$dir/res"); fi
done
if [ -d "$base/src/main/assets" ]; then args+=(-A "$base/src/main/assets"); fi
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" "${args[@]}" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" ${extra_pkgs//:/ } | sort -u | paste -sd: -)" \
  -J "$gen" -F "$out/resources.ap_"

# Like AGP, give each AAR package's R only the symbols in that AAR's R.txt (javac time)
for dir in "${aar_dirs[@]}"; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
  r=$gen/${pkg//.//}/R.java
  [ -f "$r" ] && [ -f "$dir/R.txt" ] || continue
  if [ ! -s "$dir/R.txt" ]; then rm -f "$r"; continue; fi
  awk -v rtxt="$dir/R.txt" '
    BEGIN { while ((getline l < rtxt) > 0) { split(l, a, " "); want[a[2] "." a[3]] = 1 } }
    incomment { if ($0 ~ /\*\//) incomment = 0; next }
    /^[ \t]*\/\*/ { if ($0 !~ /\*\//) incomment = 1; next }
    infield { if (keep) print; if ($0 ~ /;/) infield = 0; next }
    /^[ \t]*@/ { ann = ann $0 "\n"; next }
    /static final class [A-Za-z_]+/ { t = $0; sub(/.*static final class /, "", t); sub(/[^A-Za-z_].*/, "", t); print; next }
    /static final int(\[\])? [A-Za-z0-9_]+/ { n = $0; sub(/.*static final int(\[\])? /, "", n); sub(/[ =].*/, "", n)
      keep = ((t "." n) in want); if (keep) printf "%s%s\n", ann, $0; ann = ""; if ($0 !~ /;/) infield = 1; next }
    { print }' "$r" > "$r.tmp" && mv "$r.tmp" "$r"
done

echo "aapt: linked ${#aar_dirs[@]} AARs; R.java for $(find "$gen" -name R.java | wc -l) AAR packages"
