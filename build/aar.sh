#!/bin/bash
# Build step called by the pom (generate-sources): unpacks each AAR that Maven copied to
# target/aars (classes into target/classes, res for aapt), then runs aapt to make R.java
# for the app and every AAR package, and the resource apk that Robolectric loads.
set -e
FRAMEWORK="$1"
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/aar $T/generated-sources/r $T/test-classes/com/android/tools
RES=(-S src/main/res)
PKGS=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes
    for lib in "$dir"/libs/*.jar; do [ -f "$lib" ] && unzip -q -o "$lib" -d $T/classes; done
    # Debian's framework-res is API 29: folders for newer APIs refer to what it lacks
    if [ -d "$dir/res" ]; then find "$dir/res" -maxdepth 1 -regex '.*-v3[0-9].*' -exec rm -rf {} +; fi
    if [ -d "$dir/res" ]; then find "$dir/res" \( -path '*/values*/*.xml' -o -path '*/layout*/*.xml' \) -exec python3 build/fixres.py {} +; fi
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  PKGS+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES+=(-S "$dir/res"); fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J $T/generated-sources/r -F $T/resources.ap_ \
  -M src/main/AndroidManifest.xml "${RES[@]}" -A src/main/assets \
  -I "$FRAMEWORK" --extra-packages "$EXTRA"
# androidx.core reads android:lStar (API 31, id fixed by the platform) from ColorStateListItem,
# which the API 29 framework lacks: put it back into that styleable of every R.
python3 - $T/generated-sources/r <<'PY'
import os, re, sys
for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        p = os.path.join(root, f)
        s = open(p, encoding='utf-8').read()
        if 'ColorStateListItem = {' not in s or 'ColorStateListItem_android_lStar' in s:
            continue
        s = s.replace('0x010101a5, 0x0101031f, ', '0x010101a5, 0x0101031f, 0x01010647, ', 1)
        s = re.sub(r'(ColorStateListItem_(?:alpha|lStar) = )(\d+)', lambda m: m.group(1) + str(int(m.group(2)) + 1), s)
        s = s.replace('ColorStateListItem_android_color = 0;', 'ColorStateListItem_android_color = 0;\n        public static final int ColorStateListItem_android_lStar = 2;')
        open(p, 'w', encoding='utf-8').write(s)
PY
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.quatador.rxd
PROPS
