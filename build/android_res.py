#!/usr/bin/env python3
"""Does the Android build steps that Maven has no plug-in for (run by pom.xml in generate-sources).

1. Unpacks each library AAR that target/aars holds: its classes.jar and libs/*.jar go into
   target/classes, so they are on the compile and test class paths.
2. Compiles the libraries' res/ and the app's src/main/res with Debian's aapt2 and links them, with
   the manifest and src/main/assets, into target/app.apk. The committed R.java keeps its numbers:
   they are handed to aapt2 as stable ids, and the app's own generated R is not written.
3. Writes one R class per library package, holding that AAR's symbols with the linked values.
4. Writes com/android/tools/test_config.properties for Robolectric's binary resources.
"""
import os
import re
import shutil
import subprocess
import xml.etree.ElementTree as ET
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
POM_NS = "{http://maven.apache.org/POM/4.0.0}"


def aar_order():
    """The AAR file names, in the order pom.xml declares them (dependencies first)."""
    present = sorted(f for f in os.listdir(os.path.join(TARGET, "aars")) if f.endswith(".aar"))
    declared = []
    for dep in ET.parse(os.path.join(ROOT, "pom.xml")).getroot().iter(POM_NS + "dependency"):
        name = "%s-%s.aar" % (dep.findtext(POM_NS + "artifactId"), dep.findtext(POM_NS + "version"))
        if name in present:
            declared.append(name)
    return [f for f in present if f not in declared] + declared


def unpack(aar, into):
    with zipfile.ZipFile(os.path.join(TARGET, "aars", aar)) as z:
        z.extractall(into)
    classes = os.path.join(TARGET, "classes")
    jars = [os.path.join(into, "classes.jar")]
    libs = os.path.join(into, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/MANIFEST")])


def read_symbols(path):
    """R.txt lines ('int[] styleable Name { ... }', 'int attr name 0x7f...') by (type, name)."""
    symbols = {}
    with open(path) as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, names, final):
    by_type = {}
    for key in names:
        if key in final:
            by_type.setdefault(key[0], []).append(key)
    lines = ["package %s;" % package, "", "public final class R {"]
    for rtype in sorted(by_type):
        lines.append("  public static final class %s {" % rtype)
        for key in sorted(by_type[rtype]):
            jtype, value = final[key]
            lines.append("    public static final %s %s = %s;" % (jtype, key[1], value))
        lines.append("  }")
    lines.append("}")
    out = os.path.join(TARGET, "generated-sources", "r", *package.split("."), "R.java")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, "w") as f:
        f.write("\n".join(lines) + "\n")


def stable_ids(path):
    """Turns the committed R.java into aapt2's stable-ids lines."""
    rtype = None
    out = []
    with open(os.path.join(ROOT, "src/main/java/com/synevo/aspl/R.java")) as f:
        for line in f:
            m = re.search(r"static final class (\w+)", line)
            if m:
                rtype = m.group(1)
            m = re.search(r"int (\w+) = (0x[0-9a-f]+);", line)
            if m:
                name = m.group(1).replace("_", ".") if rtype == "style" else m.group(1)
                out.append("com.synevo.aspl:%s/%s = %s" % (rtype, name, m.group(2)))
    with open(path, "w") as f:
        f.write("\n".join(out) + "\n")


def main():
    work = os.path.join(TARGET, "android")
    shutil.rmtree(work, ignore_errors=True)
    shutil.rmtree(os.path.join(TARGET, "generated-sources", "r"), ignore_errors=True)
    os.makedirs(os.path.join(TARGET, "classes"), exist_ok=True)
    flats, libraries = [], []
    for aar in aar_order():
        into = os.path.join(work, "aar", aar[:-4])
        unpack(aar, into)
        if os.path.isdir(os.path.join(into, "res")):
            flat = os.path.join(work, aar[:-4] + ".zip")
            subprocess.run(["aapt2", "compile", "--dir", os.path.join(into, "res"), "-o", flat], check=True)
            flats.append(flat)
        if os.path.exists(os.path.join(into, "R.txt")):
            package = ET.parse(os.path.join(into, "AndroidManifest.xml")).getroot().get("package")
            libraries.append((package, os.path.join(into, "R.txt")))
    app = os.path.join(work, "app.zip")
    subprocess.run(["aapt2", "compile", "--dir", os.path.join(ROOT, "src/main/res"), "-o", app], check=True)
    ids = os.path.join(work, "stable-ids.txt")
    stable_ids(ids)
    r_txt = os.path.join(work, "R.txt")
    link = ["aapt2", "link", "-o", os.path.join(TARGET, "app.apk"), "-I", FRAMEWORK,
            "--manifest", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "--auto-add-overlay",
            "--stable-ids", ids, "-A", os.path.join(ROOT, "src/main/assets"),
            "--output-text-symbols", r_txt]
    for flat in flats + [app]:
        link += ["-R", flat]
    subprocess.run(link, check=True)
    final = read_symbols(r_txt)
    for package, path in libraries:
        if package != "com.synevo.aspl":
            write_r(package, read_symbols(path), final)
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src/main/AndroidManifest.xml"))
        f.write("android_merged_assets=%s\n" % os.path.join(ROOT, "src/main/assets"))
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "app.apk"))
        f.write("android_custom_package=com.synevo.aspl\n")


if __name__ == "__main__":
    main()
