#!/usr/bin/env bash
# 1. unzips every AAR that Maven copied to target/aars/{main,test}-files into target/aars/{main,test}/<name>/
#    and the classes of its classes.jar and libs/*.jar into target/classes (test-only AARs: target/test-classes)
# 2. compiles src/main/res together with the res/ of every AAR with Debian's aapt (v1) against
#    Debian's framework-res.apk.
# Produces: target/generated-sources/r/**/R.java (app package + every library package that has
# resources), target/aapt/resources.ap_ (binary resources for Robolectric), the catalog database
# target/aapt/assets/catalog.db (sqlite3 over src/main/sql/catalog.sql) and
# target/test-classes/com/android/tools/test_config.properties.
# Usage: tools/android-prep.sh <app package>   (run from the project root; Maven's exec plugin does)
set -euo pipefail
APP_PKG="$1"
ROOT="$(pwd)"
T="${PREP_TARGET:-$ROOT/target}"
AAPT="${AAPT:-aapt}"
FRAMEWORK="${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install -y android-framework-res" >&2; exit 1; }

command -v unzip >/dev/null || { echo "unzip not found: apt-get install -y unzip" >&2; exit 1; }
command -v sqlite3 >/dev/null || { echo "sqlite3 not found: apt-get install -y sqlite3" >&2; exit 1; }

for scope in main test; do
  classes="$T/classes"; [ $scope = test ] && classes="$T/test-classes"
  mkdir -p "$classes" "$T/aars/$scope"
  # drop AARs unpacked by an earlier build that are no longer dependencies (their classes stay in
  # target/classes until `mvn clean`)
  for d in "$T/aars/$scope"/*/; do
    [ -d "$d" ] || continue
    [ -f "$T/aars/$scope-files/$(basename "$d").aar" ] || rm -rf "$d"
  done
  for f in "$T/aars/$scope-files"/*.aar; do
    [ -e "$f" ] || continue
    d="$T/aars/$scope/$(basename "$f" .aar)"
    stamp="$(stat -c %s "$f")"
    [ -f "$d/.unpacked" ] && [ "$(cat "$d/.unpacked")" = "$stamp" ] && continue
    rm -rf "$d"; unzip -q -o "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$classes"
    done
    echo "$stamp" > "$d/.unpacked"
  done
  rm -f "$classes/META-INF/MANIFEST.MF"
done

# The compiled sources: every file of src/main/java, linked into target/app-src, except the ones that
# tools/build-excludes.txt lists (path patterns relative to src/main/java; the README says why each stays out)
rm -rf "$T/app-src"; mkdir -p "$T/app-src"
excl="$ROOT/tools/build-excludes.txt"
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||') | while read -r f; do
  skip=0
  while read -r pat; do
    case "$pat" in ''|'#'*) continue ;; esac
    case "$f" in $pat) skip=1; break ;; esac
  done < "$excl"
  [ $skip = 1 ] && continue
  mkdir -p "$T/app-src/$(dirname "$f")"; ln -s "$ROOT/src/main/java/$f" "$T/app-src/$f"
done

OUT="$T/aapt"; GEN="$T/generated-sources/r"
rm -rf "$OUT" "$GEN"; mkdir -p "$OUT/libres" "$GEN" "$OUT/assets"

res_args=(); pkgs=(); nav_names=()
# App res is staged: aapt v1 does not know the res/navigation type ("invalid resource directory
# name: ... navigation"), so navigation graphs become res/xml resources and @navigation/ refs @xml/.
# (R.navigation.X is then added to the app R class as an alias of R.xml.X, see below.)
if [ -d src/main/res ]; then
  cp -r src/main/res "$OUT/appres"

  for nd in "$OUT"/appres/navigation*; do
    [ -d "$nd" ] || continue
    xd="$OUT/appres/xml${nd#$OUT/appres/navigation}"; mkdir -p "$xd"
    for f in "$nd"/*.xml; do nav_names+=("$(basename "$f" .xml)"); mv "$f" "$xd/"; done
    rmdir "$nd"
  done
  { grep -rl '@navigation/' "$OUT/appres" || true; } | xargs -r sed -i 's|@navigation/|@xml/|g'
  res_args+=(-S "$OUT/appres")
fi
for aar in "$T"/aars/main/* "$T"/aars/test/*; do
  [ -f "$aar/AndroidManifest.xml" ] || continue
  name="$(basename "$aar")"
  pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)"
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    # copy so that fixes below never touch the unpacked originals
    cp -r "$aar/res" "$OUT/libres/$name"
    res_args+=(-S "$OUT/libres/$name")
  fi
  # a library needs its own R class when its R.txt lists anything
  if [ -n "$pkg" ] && [ -s "$aar/R.txt" ] && [ "$pkg" != "$APP_PKG" ]; then pkgs+=("$pkg=$aar/R.txt"); fi
  [ -d "$aar/assets" ] && cp -r "$aar/assets/." "$OUT/assets/"
done
[ -d src/main/assets ] && cp -r src/main/assets/. "$OUT/assets/"
# the catalog database asset (Room's createFromAsset("catalog.db")), built from its SQL script
sqlite3 "$OUT/assets/catalog.db" < src/main/sql/catalog.sql

# aapt v1 vs. resources written for aapt2, fixed in the copies:
#  - <id name="x"/> shorthand            -> <item type="id" name="x"/>   ("Found tag id where item is expected")
#  - <attr format=".." name="android:x"/> -> format dropped               ("Attribute android:x has already been defined")
#  - android:lStar (API 31) is not in Android 10's framework-res -> dropped from the styleable; the R field
#    ColorStateListItem_android_lStar is re-added by r-from-txt.awk as an alias of ColorStateListItem_lStar
find "$OUT/libres" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
  -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
  -e '/<attr name="android:lStar"[[:space:]]*\/>/d'
#  - forward references "@id/x" before the "@+id/x" that defines x (aapt2 accepts them: "No resource
#    found that matches the given name") -> "@+id/x" in every non-values XML (app and libraries)
find "$OUT/libres" "$OUT"/appres -name '*.xml' -not -path '*/values*' -print0 2>/dev/null | xargs -0 -r sed -i 's#"@id/#"@+id/#g'

# Minimal manifest merge: the app manifest plus the <activity> elements of all AARs (not their
# providers/receivers/services: those would start library initializers in every Robolectric test)
MANIFEST="$OUT/AndroidManifest.xml"
{
  for aar in "$T"/aars/main/* "$T"/aars/test/*; do
    [ -f "$aar/AndroidManifest.xml" ] && awk -f "$ROOT/tools/manifest-activities.awk" "$aar/AndroidManifest.xml"
  done
} > "$OUT/lib-activities.xml"
awk -v lib="$OUT/lib-activities.xml" '/<\/application>/ { while ((getline l < lib) > 0) print l } { print }' \
  src/main/AndroidManifest.xml > "$MANIFEST"

"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" \
  -I "$FRAMEWORK" \
  "${res_args[@]}" \
  -A "$OUT/assets" \
  -J "$GEN" --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"

# R classes of the library packages: only the symbols of each library's R.txt, with the app's final
# values (aapt's --extra-packages would give every package a copy of all symbols: 46 x 2.4 MB of Java)
for e in "${pkgs[@]}"; do
  pkg="${e%%=*}"; txt="${e#*=}"; d="$GEN/${pkg//.//}"
  [ -f "$d/R.java" ] && continue   # several AARs can share a package (e.g. KMP root + -android)
  mkdir -p "$d"; awk -v pkg="$pkg" -f "$ROOT/tools/r-from-txt.awk" "$OUT/R.txt" "$txt" > "$d/R.java"
done

# R.navigation alias for the moved navigation graphs
if [ ${#nav_names[@]} -gt 0 ]; then
  appR="$GEN/${APP_PKG//.//}/R.java"
  {
    echo "    public static final class navigation {"
    for n in $(printf '%s\n' "${nav_names[@]}" | sort -u); do echo "        public static final int $n = xml.$n;"; done
    echo "    }"
    echo "}"
  } > "$OUT/nav-alias.txt"
  # replace the final closing brace of the app R class
  sed -i '$ d' "$appR"; cat "$OUT/nav-alias.txt" >> "$appR"
fi

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_merged_assets=$OUT/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "aapt: $(find "$GEN" -name R.java | wc -l) R classes, $(du -h "$OUT/resources.ap_" | cut -f1) resources apk"
