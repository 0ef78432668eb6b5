#!/usr/bin/env bash
# Android build step for Maven, run by exec-maven-plugin in phase generate-sources, after
# maven-dependency-plugin (copy-dependencies, includeTypes=aar) has copied every AAR of the
# module, compile and test scope, to target/aars/*.aar. It:
#
#  1. installs aapt and Debian's framework-res.apk when this machine lacks them;
#  2. unzips each AAR to target/aars/<name>/ and unpacks its classes.jar (and libs/*.jar) into
#     target/classes, which javac, kotlinc and surefire all have on their class path, less the
#     classes that a stand-in (STAND_IN_SOURCES, stubs/src/main/java, built) replaces;
#  3. when the module has a manifest, runs aapt once over the app's res/ (first: it wins) plus
#     every AAR's res/ (overlays), with --extra-packages for each library package and the
#     app's own R packages (EXTRA_PACKAGES), writing
#       target/generated-sources/aapt/**/R.java  app R + one R per package, same ids
#       target/app-resources.apk                 compiled resources + manifest + assets,
#                                                loaded by Robolectric (test_config.properties)
#
# Usage: android-resources.sh <android source dir (manifest, res, assets)> <project.build.directory> [<stand-in sources>]
set -euo pipefail

SRC=${1:?usage: $0 SRC_DIR BUILD_DIR [STAND_IN_SOURCES]}
OUT=${2:?usage: $0 SRC_DIR BUILD_DIR [STAND_IN_SOURCES]}
STAND_INS=${3:-}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AARS="$OUT/aars"
GEN="$OUT/generated-sources/aapt"
CLASSES="$OUT/classes"
APK="$OUT/app-resources.apk"
MANIFEST="$SRC/AndroidManifest.xml"
APP_RES="$SRC/res"
APP_ASSETS="$SRC/assets"

log() { echo "[android-resources] $*" >&2; }

# 1. Tools: Debian's aapt (v1) and the framework resources it links against --------------------
if [ -f "$MANIFEST" ] && { ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ]; }; then
  log "aapt or $FRAMEWORK_RES missing: apt-get install aapt android-framework-res"
  SUDO=
  if [ "$(id -u)" -ne 0 ]; then SUDO=sudo; fi
  export DEBIAN_FRONTEND=noninteractive
  $SUDO apt-get update -qq
  $SUDO apt-get install -y -qq aapt android-framework-res >/dev/null
fi

# 2. AARs: classes to target/classes, res/ dirs and package names collected for aapt ----------
mkdir -p "$CLASSES" "$GEN"
res_args=()
packages=()
shopt -s nullglob
for file in "$AARS"/*.aar; do
  aar=${file%.aar}
  rm -rf "$aar"
  unzip -qo "$file" -d "$aar"
  for jar in "$aar/classes.jar" "$aar"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$CLASSES"; fi
  done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
    case " ${packages[*]-} " in
      *" $pkg "*) ;;
      *) packages+=("$pkg") ;;
    esac
  fi
done
# a stand-in (stubs/) replaces an AAR's class of the same name, with the nested classes it has
stand_in_classes=${STAND_INS:+$STAND_INS/../../../target/classes}
if [ -n "$STAND_INS" ] && [ -d "$stand_in_classes" ] && [ "$(realpath "$stand_in_classes")" != "$(realpath "$CLASSES")" ]; then
  while IFS= read -r source; do
    class=${source#"$STAND_INS"/}
    for file in "$stand_in_classes/${class%.java}.class" "$stand_in_classes/${class%.java}"\$*.class; do
      rm -f "$CLASSES/${file#"$stand_in_classes"/}"
    done
  done < <(find "$STAND_INS" -name '*.java')
fi
# class files of the jars' own module descriptors and signatures do not belong on a class path
rm -rf "$CLASSES/META-INF/"*.SF "$CLASSES/META-INF/"*.RSA "$CLASSES/module-info.class"

[ -f "$MANIFEST" ] || { log "no manifest in $SRC: AAR classes only"; exit 0; }

# 3. aapt ---------------------------------------------------------------------------------------
for pkg in ${EXTRA_PACKAGES:-}; do packages+=("$pkg"); done
extra_args=()
if [ ${#packages[@]} -gt 0 ]; then extra_args=(--extra-packages "$(IFS=:; echo "${packages[*]}")"); fi
asset_args=()
if [ -d "$APP_ASSETS" ]; then asset_args=(-A "$APP_ASSETS"); fi
res_app=()
if [ -d "$APP_RES" ]; then res_app=(-S "$APP_RES"); fi
rm -rf "$GEN"
mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${res_app[@]}" "${res_args[@]}" \
  "${asset_args[@]}" \
  "${extra_args[@]}" \
  -J "$GEN" \
  -F "$APK"
log "aapt: app res + $(( ${#res_args[@]} / 2 )) AAR res dirs; R for ${#packages[@]} extra packages; $APK"
