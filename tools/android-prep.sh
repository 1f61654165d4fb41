#!/usr/bin/env bash
# Android build step run by Maven (exec-maven-plugin, phase generate-sources), after
# maven-dependency-plugin copied the AARs to target/aar (main) and target/aar-test (test only).
#  1. unzip each AAR; its classes.jar + libs/*.jar go into target/classes (test AARs: target/test-classes);
#     Koin 2.2.2 jars are jetified first (tools/Jetify.java)
#  2. copy each AAR's res/ and make it digestible for aapt v1 + API 29 framework-res.apk
#  3. aapt package: R.java for the app and every library package -> target/generated-sources/r,
#     binary resources -> target/android/resources.ap_
#  4. write com/android/tools/test_config.properties for Robolectric (binary resources mode)
#  5. link src/main/java and stubs/ into target/src-main, leaving out what tools/not-compiled.txt lists
# usage: android-prep.sh <project basedir> <app package> [<build dir> [<list of not-compiled files to compile all the same>]]
set -euo pipefail
B=$(cd "${1:-.}" && pwd); PKG=${2:-com.example.app}
T=${3:-$B/target}; ALSO=${4:-}; W=$T/android; GEN=$T/generated-sources/r
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
ASM=$(ls "$T"/tools/asm-*.jar | paste -sd: -)  # asm, asm-tree, asm-commons (copied by maven-dependency-plugin)

rm -rf "$W" "$GEN"
mkdir -p "$W/aar" "$W/res" "$W/assets" "$W/jetified" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

unpack_classes() { # <aar dir> <dest classes dir>
  local d=$1 dest=$2 j
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    case $(basename "$d") in
      koin-android*) java -cp "$ASM" "$B/tools/Jetify.java" "$j" "$W/jetified/$(basename "$d")-$(basename "$j")"
                     j=$W/jetified/$(basename "$d")-$(basename "$j") ;;
    esac
    unzip -qo "$j" -d "$dest"
  done
}

S_ARGS=(); PKGS=()
for aar in "$T"/aar/*.aar; do
  n=$(basename "$aar" .aar); d=$W/aar/$n
  mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  unpack_classes "$d" "$T/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$W/res/$n"; S_ARGS+=(-S "$W/res/$n")
  fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$W/assets/"
  if [ -s "$d/R.txt" ]; then  # library code references <its package>.R -> needs an R class
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for aar in "$T"/aar-test/*.aar; do
  [ -f "$aar" ] || continue
  n=$(basename "$aar" .aar); d=$W/aar-test/$n
  mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  unpack_classes "$d" "$T/test-classes"
done

# aapt v1 does not know aapt2's <id name="x"/> shorthand (activity, savedstate, lifecycle use it)
find "$W/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g' {} +
# API 29 framework-res.apk has no android:lStar (API 31). androidx.core declares it in styleable
# ColorStateListItem and ColorStateListInflaterCompat reads R.styleable.ColorStateListItem_android_lStar,
# so swap it for a local attr named android_lStar: same R field name, never set by any XML.
grep -rl 'name="android:lStar"' "$W/res" | xargs -r sed -i 's#<attr name="android:lStar"[[:space:]]*/>#<attr format="float" name="android_lStar"/>#'

# aapt v1 refuses a format on a framework attr (constraintlayout) and ids used before their @+id (material layouts)
find "$W/res" -path '*/values*/*.xml' -exec sed -i -E 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
find "$W/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +

[ -d "$B/src/main/assets" ] && cp -r "$B/src/main/assets/." "$W/assets/"
[ -d "$B/stubs/assets" ] && cp -r "$B/stubs/assets/." "$W/assets/"
# the app's own packages whose code names <package>.R as well
PKGS+=(io.legado.app)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
AAPT=(aapt package -f -m --auto-add-overlay
  -M "$B/src/main/AndroidManifest.xml"
  -S "$B/src/main/res" "${S_ARGS[@]}"
  -A "$W/assets"
  -I "$FW"
  -J "$GEN" --extra-packages "$EXTRA"
  -F "$W/resources.ap_")
echo "${AAPT[*]}" > "$W/aapt-command.txt"
"${AAPT[@]}"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_resources=$B/src/main/res
android_merged_assets=$W/assets
android_resource_apk=$W/resources.ap_
android_custom_package=$PKG
EOF
# sources: src/main/java and stubs/ linked into target/src-main, minus tools/not-compiled.txt
# (a line is a path under src/main/java, or a folder ending in /; # starts a comment)
SRC=$T/src-main; rm -rf "$SRC"; mkdir -p "$SRC"
grep -v '^[[:space:]]*\(#\|$\)' "$B/tools/not-compiled.txt" | sed 's/[[:space:]]*#.*//' | grep -vxF -f <(cat ${ALSO:+"$ALSO"} /dev/null) > "$W/not-compiled" || true
for root in "$B/src/main/java" "$B/stubs"; do
  [ -d "$root" ] || continue
  (cd "$root" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##') | while read -r f; do
    if [ "$root" = "$B/src/main/java" ] && awk -v f="$f" '(substr($0, length($0)) == "/" && index(f, $0) == 1) || f == $0 {x = 1} END {exit !x}' "$W/not-compiled"; then
      continue
    fi
    mkdir -p "$SRC/$(dirname "$f")"; ln -s "$root/$f" "$SRC/$f"
  done
done
echo "android-prep: $(ls "$T"/aar/*.aar | wc -l) AARs, ${#PKGS[@]} R packages, $(find "$SRC" -type l | wc -l) sources, resources.ap_ $(stat -c %s "$W/resources.ap_") bytes"
