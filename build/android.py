"""Android build steps that Maven has no plug-in for.

unpack TARGET   (android-libs module) each AAR copied to TARGET/aars is unzipped to TARGET/aar/NAME;
                its classes.jar and libs/*.jar go into TARGET/classes, and its res/ is edited so that
                Debian's aapt (API 29) reads it.
aapt ROOT TARGET LIBS_TARGET
                (app module) links src/main/res with the libraries' res, writes the R classes of
                the app, its other packages and each library to TARGET/generated-sources/r, the
                linked resources to TARGET/resources.ap_, and the Robolectric test config.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# Libraries published against the old support library name its classes; like Jetifier, the build
# points those names at the AndroidX classes (the longest prefix first).
JETIFY = [
    ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
    ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
    ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
    ("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
    ("android/support/annotation/", "androidx/annotation/"),
    ("android/support/v4/view/", "androidx/core/view/"),
    ("android/support/v4/app/", "androidx/fragment/app/"),
    ("android/support/v4/content/", "androidx/core/content/"),
]
JETIFY_PACKAGES = ["com/scwang/"]
# The app's own packages that have an R of their own beside com.melleria.interior.
APP_PACKAGES = ["com.melleria.basics", "com.melleria.wheelpicker"]


def fix_res(res):
    """The three edits that aapt 29 needs in newer library res."""
    for root, _, files in os.walk(res):
        for name in files:
            if not name.endswith(".xml"):
                continue
            path = os.path.join(root, name)
            with open(path, encoding="utf-8") as f:
                text = f.read()
            new = re.sub(r'(<attr name="android:[^"]*")\s+format="[^"]*"', r"\1", text)
            new = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]*")', r"<attr \1", new)
            new = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', new)
            if os.path.basename(root).startswith("layout"):
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                with open(path, "w", encoding="utf-8") as f:
                    f.write(new)


def jetify(path):
    """Rewrites the support-library names in one class file's constant pool."""
    import struct
    with open(path, "rb") as f:
        data = f.read()
    count = struct.unpack(">H", data[8:10])[0]
    out, i, index = [data[:10]], 10, 1
    while index < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack(">H", data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + length].decode("utf-8", "surrogatepass")
            for old, new in JETIFY:
                text = text.replace(old, new)
            raw = text.encode("utf-8", "surrogatepass")
            out.append(bytes([1]) + struct.pack(">H", len(raw)) + raw)
            i += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5,
                    19: 3, 20: 3}[tag]
            out.append(data[i:i + size])
            i += size
            if tag in (5, 6):
                index += 1
        index += 1
    out.append(data[i:])
    with open(path, "wb") as f:
        f.write(b"".join(out))


def unpack(target):
    aars = os.path.join(target, "aars")
    out = os.path.join(target, "aar")
    classes = os.path.join(target, "classes")
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    for aar in sorted(os.listdir(aars)):
        if not aar.endswith(".aar"):
            continue
        dest = os.path.join(out, aar[:-4])
        with zipfile.ZipFile(os.path.join(aars, aar)) as z:
            z.extractall(dest)
        jars = [os.path.join(dest, "classes.jar")]
        libs = os.path.join(dest, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        if (not entry.startswith("META-INF/") or entry.startswith("META-INF/services/")
                                or entry.endswith(".kotlin_module")):
                            z.extract(entry, classes)
        if os.path.isdir(os.path.join(dest, "res")):
            fix_res(os.path.join(dest, "res"))
    for package in JETIFY_PACKAGES:
        for root, _, files in os.walk(os.path.join(classes, package)):
            for name in files:
                if name.endswith(".class"):
                    jetify(os.path.join(root, name))


def manifest_package(manifest):
    with open(manifest, encoding="utf-8") as f:
        m = re.search(r'package="([^"]+)"', f.read())
    return m.group(1) if m else None


def aapt(root, target, libs_target):
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")
    res_dirs = [os.path.join(root, "src", "main", "res")]
    packages = list(APP_PACKAGES)
    aar_root = os.path.join(libs_target, "aar")
    for lib in sorted(os.listdir(aar_root)):
        res = os.path.join(aar_root, lib, "res")
        package = manifest_package(os.path.join(aar_root, lib, "AndroidManifest.xml"))
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
        if package and package not in packages:
            packages.append(package)
    apk = os.path.join(target, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-J", gen, "-F", apk,
           "--extra-packages", ":".join(packages)]
    for res in res_dirs:
        cmd += ["-S", res]
    assets = os.path.join(root, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    subprocess.run(cmd, check=True)
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_custom_package=%s\n" % manifest_package(manifest))


if __name__ == "__main__":
    if sys.argv[1] == "unpack":
        unpack(sys.argv[2])
    else:
        aapt(sys.argv[2], sys.argv[3], sys.argv[4])
