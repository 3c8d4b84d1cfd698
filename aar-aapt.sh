#!/usr/bin/env bash
# AAR + resource step of the Maven build. Runs in the initialize phase (exec-maven-plugin), right after
# maven-dependency-plugin:list has written target/aars.txt: one line per AAR in the resolved dependency
# graph (direct and transitive, all scopes), "group:artifact:aar:version:scope:/abs/path/to/file.aar".
#
#  1. unzips each AAR to target/aars-unpacked/<scope>/<group>.<artifact>-<version>/
#  2. unzips its classes.jar (and libs/*.jar) into target/classes (test-scope AARs: target/test-classes),
#     directories that javac, kotlinc and surefire all have on their class path. The files it put there
#     are listed in target/aar-classes.lst and removed again before the next extraction.
#  3. runs Debian's aapt (v1) over src/main/res + every AAR's res/ -> target/resources.ap_ (the resource
#     APK Robolectric loads) and target/generated-sources/r/<app package>/R.java (all symbols), then
#     writes one R.java per library package holding the symbols of that AAR's R.txt with the final ids
#  4. writes target/test-classes/com/android/tools/test_config.properties for Robolectric
#
#  The stand-ins' res (stubs/res) comes right after the app's; the stand-in packages named in the fourth
#  argument (colon-separated) get an R of their own through aapt's --extra-packages.
#
# usage: aar-aapt.sh <basedir> <build-dir> <app-package> [stub-packages]
set -euo pipefail

BASE=$1
BUILD=$2
APP_PKG=$3
STUB_PKGS=${4:-}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}

MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
APP_ASSETS=$BASE/src/main/assets
STUB_RES=$BASE/stubs/res
LIST=$BUILD/aars.txt
UNPACKED=$BUILD/aars-unpacked
CLASSES=$BUILD/classes
TEST_CLASSES=$BUILD/test-classes
EXTRACTED=$BUILD/aar-classes.lst
R_SRC=$BUILD/generated-sources/r
SYMBOLS=$BUILD/aapt-symbols
APK=$BUILD/resources.ap_
FINGERPRINT=$BUILD/aar-aapt.fingerprint
CONFIG=$TEST_CLASSES/com/android/tools/test_config.properties

command -v "$AAPT" >/dev/null || { echo "aar-aapt.sh: '$AAPT' not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "aar-aapt.sh: $FRAMEWORK_RES not found (apt-get install android-framework-res)" >&2; exit 1; }
[ -f "$LIST" ] || { echo "aar-aapt.sh: $LIST missing (maven-dependency-plugin:list runs first)" >&2; exit 1; }

# Skip when neither the AAR set, the app's manifest/res/assets nor this script changed.
fingerprint=$( {
  grep ':aar:' "$LIST" | sed 's/^ *//'
  find "$MANIFEST" "$APP_RES" "$APP_ASSETS" "$STUB_RES" -type f -printf '%p %T@ %s\n' 2>/dev/null | sort
  cat "$0"
  ls -l "$FRAMEWORK_RES" "$(command -v "$AAPT")"
} | md5sum | cut -d' ' -f1)
if [ -f "$FINGERPRINT" ] && [ "$(cat "$FINGERPRINT")" = "$fingerprint" ] && [ -f "$APK" ] && [ -f "$CONFIG" ] \
   && [ -f "$EXTRACTED" ] && [ -d "$R_SRC" ]; then
  echo "aar-aapt.sh: up to date"
  exit 0
fi
rm -f "$FINGERPRINT"

# aapt v1 (Android 10) rejects three things that aapt2-era AARs contain:
#  - <id name="x"/> in values XML                     -> rewritten as <item type="id" name="x"/>
#  - <attr name="android:foo" format="..."/> in a declare-styleable ("Attribute ... has already been
#    defined")                                        -> the format is dropped (the framework defines it)
#  - @id/x naming a view whose @+id/x comes later (material >= 1.3 layouts: "No resource found that
#    matches the given name")                         -> every @+id of the AAR is declared in values/
declare_ids() { # res-dir out-values-file: declares every @+id/x of the res dir's XML files as <item type="id">
  local ids
  ids=$(find "$1" -name '*.xml' ! -path '*/values*' -print0 | { xargs -0 -r grep -ohE '@\+id/[A-Za-z0-9_.]+' || true; } | sed 's|@+id/||' | sort -u)
  [ -n "$ids" ] || return 0
  mkdir -p "$(dirname "$2")"
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    for i in $ids; do echo "  <item type=\"id\" name=\"$i\"/>"; done; echo '</resources>'; } > "$2"
}
aapt1_compat() { # res-dir
  declare_ids "$1" "$1/values/aapt1_ids.xml"
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<attr\b([^>]*?)\bname="(android:[^"]+)"([^>]*?)/>}{my($x,$n,$y)=($1,$2,$3); $x=~s/\bformat="[^"]*"\s*//; $y=~s/\s*\bformat="[^"]*"//; "<attr${x}name=\"$n\"$y/>"}ge;
  '
}

unzip_to() { # zip dest
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}
extract_classes() { # jar dest
  unzip_to "$1" "$2"
  rm -f "$2/META-INF/MANIFEST.MF"
  if command -v unzip >/dev/null; then unzip -Z1 "$1"; else jar tf "$1"; fi \
    | grep -v -e '/$' -e '^META-INF/MANIFEST.MF$' | sed "s|^|$2/|" >> "$EXTRACTED"
}

# Writes <out>/<pkg as path>/R.java with the symbols named in a library's R.txt and the values aapt
# gave them in the app (app R.txt from --output-text-symbols). R.txt lines look like
#   int attr colorPrimary 0x7f030001 | int[] styleable ActionBar { 0x7f030031, 0x0101000e } | int styleable ActionBar_background 0
gen_library_r() { # pkg lib-R.txt app-R.txt out
  local pkg=$1 dir=$4/${1//.//}
  mkdir -p "$dir"
  awk -v pkg="$pkg" -v lib="$2" '
    function rest(s) { sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", s); return s }
    FNR == NR { app[$2 " " $3] = rest($0); next }
    NF >= 4 {
      type = $2; name = $3; key = type " " name
      if (key in done) next; done[key] = 1
      if (!(type in seen)) { seen[type] = 1; types[++n] = type }
      if (key in app) value = app[key]; else { value = rest($0); missing = missing " " type "/" name }
      body[type] = body[type] "    public static final " $1 " " name " = " value ";\n"
    }
    END {
      print "/* Generated by aar-aapt.sh from " lib " */"
      print "package " pkg ";\n\npublic final class R {\n  private R() {}"
      for (i = 1; i <= n; i++) {
        t = types[i]
        print "  public static final class " t " {\n    private " t "() {}\n" body[t] "  }"
      }
      print "}"
      if (missing != "") printf("aar-aapt.sh: %s: not in the app resource table, kept as in R.txt:%s\n", pkg, missing) > "/dev/stderr"
    }' "$3" "$2" > "$dir/R.java"
}

# Remove the library classes extracted last time (the AAR set may have changed since).
if [ -f "$EXTRACTED" ]; then
  tr '\n' '\0' < "$EXTRACTED" | xargs -0 -r rm -f
fi
: > "$EXTRACTED"
mkdir -p "$CLASSES" "$TEST_CLASSES"
rm -rf "$UNPACKED" "$R_SRC" "$SYMBOLS"; mkdir -p "$UNPACKED" "$R_SRC" "$SYMBOLS"

res_args=(-S "$APP_RES")   # -S order = priority: the app first, then the AARs in resolution order
# aapt v1 resolves @id/x only if x is already known: a layout that names a view declared further down
# (common with ConstraintLayout) fails. Declaring every @+id of the app's layouts up front fixes that.
rm -rf "$BUILD/aapt1-app-ids"
declare_ids "$APP_RES" "$BUILD/aapt1-app-ids/values/ids.xml"
[ -d "$BUILD/aapt1-app-ids" ] && res_args+=(-S "$BUILD/aapt1-app-ids")
if [ -d "$STUB_RES" ]; then
  res_args+=(-S "$STUB_RES")
  rm -rf "$BUILD/aapt1-stub-ids"
  declare_ids "$STUB_RES" "$BUILD/aapt1-stub-ids/values/ids.xml"
  [ -d "$BUILD/aapt1-stub-ids" ] && res_args+=(-S "$BUILD/aapt1-stub-ids")
fi
declare -A pkg_txt=()      # library package -> R.txt files (several AARs can share one package)
n_aar=0
while IFS= read -r line; do
  path=${line##*:}
  rest=${line%:*}
  scope=${rest##*:}
  IFS=: read -r group artifact _ <<< "$line"
  version=$(basename "$(dirname "$path")")
  dir=$UNPACKED/$scope/$group.$artifact-$version
  mkdir -p "$dir"
  unzip_to "$path" "$dir"
  n_aar=$((n_aar + 1))
  case $scope in
    test) out=$TEST_CLASSES ;;
    *)    out=$CLASSES ;;
  esac
  [ -f "$dir/classes.jar" ] && extract_classes "$dir/classes.jar" "$out"
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && extract_classes "$j" "$out"; done
  if [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f -print -quit)" ]; then
    aapt1_compat "$dir/res"
    res_args+=(-S "$dir/res")
  fi
  # The library's code reads its own R class (package of its manifest) for the symbols in its R.txt.
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ]; then pkg_txt[$pkg]="${pkg_txt[$pkg]:-} $dir/R.txt"; fi
  fi
done < <(grep ':aar:' "$LIST" | sed 's/^ *//')

extra_args=()
[ -n "$STUB_PKGS" ] && extra_args=(--extra-packages "$STUB_PKGS")
asset_args=()
[ -d "$APP_ASSETS" ] && asset_args=(-A "$APP_ASSETS")

set -x
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" "${res_args[@]}" "${asset_args[@]}" "${extra_args[@]}" \
  -J "$R_SRC" --output-text-symbols "$SYMBOLS" -F "$APK"
{ set +x; } 2>/dev/null

for pkg in "${!pkg_txt[@]}"; do
  # shellcheck disable=SC2086
  cat ${pkg_txt[$pkg]} > "$SYMBOLS/$pkg.R.txt"
  gen_library_r "$pkg" "$SYMBOLS/$pkg.R.txt" "$SYMBOLS/R.txt" "$R_SRC"
done

# Robolectric 4.18.1 (binary resources mode) reads this file from the test class path. Its
# DefaultManifestFactory takes exactly three keys: android_merged_manifest, android_resource_apk and
# android_custom_package (android_merged_resources/android_merged_assets are no longer read: assets
# go into the APK via -A).
mkdir -p "$(dirname "$CONFIG")"
cat > "$CONFIG" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PKG
EOF
echo "$fingerprint" > "$FINGERPRINT"
echo "aar-aapt.sh: $n_aar AARs, $(( ${#res_args[@]} / 2 )) res dirs, ${#pkg_txt[@]} library R classes -> $APK"
