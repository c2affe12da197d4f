#!/usr/bin/env bash
# Unpacks the AARs, puts their classes on the class path and makes R (and ButterKnife's R2) with aapt.
set -e
cd target
res=()
for aar in aars/*.aar; do
  name=$(basename "$aar" .aar)
  rm -rf "aar/$name" && mkdir -p "aar/$name" && unzip -qo "$aar" -d "aar/$name"
  [ -f "aar/$name/classes.jar" ] && unzip -qo "aar/$name/classes.jar" -d classes
  [ -d "aar/$name/res" ] && res+=(-S "aar/$name/res")
done
mkdir -p gen
aapt package -f -m --auto-add-overlay -J gen -F resources.ap_ -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${res[@]}" \
  --extra-packages androidx.constraintlayout.widget:androidx.core:androidx.fragment:androidx.recyclerview:androidx.viewpager2:com.blankj.utilcode:com.belbevik.component_login
for pkg in com/belbevik/sd com/belbevik/component_login; do
  sed 's/class R /class R2 /' "gen/$pkg/R.java" > "gen/$pkg/R2.java"
done
