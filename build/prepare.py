#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): AARs onto the class path, the resource step, the source copy.

1. Unzips each AAR's classes.jar and libs/*.jar into <build>/classes (keeping META-INF/*.kotlin_module),
   and puts a copy of its res/, rewritten so that Debian's aapt v1 links it, into <build>/aar-res/<name>;
   Robolectric's androidx.test AARs go into <build>/test-classes.
2. Links src/main/res with those copies through aapt, generating R for the manifest package, for every
   AAR package and for the other R packages the code names, and <build>/resources.ap_ for Robolectric.
   A res/values/public.xml made from the committed R.java keeps its ids for every type aapt v1 allows.
3. Copies src/main/java into <build>/src-main, leaving out the files listed in build/out-list.txt.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
BUILD = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, "target"))
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_RES = os.environ.get("APP_RES", os.path.join(ROOT, "src/main/res"))
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
COMMITTED_R = os.path.join(ROOT, "src/main/java/com/elratec/renretro/R.java")
# R packages the code names beside the manifest package and the AARs' own.
EXTRA_PACKAGES = ["com.lorlalor.renretro", "dormedor.com.amr_adapter_prinerel", "dormedor.com.amr_adapter_unity",
                  "dormedor.com.amr_adapter_criteo", "prinerel.sdk", "com.renretro.biduilibrary",
                  "com.tapadoo.alerter"]
# aapt v1 gives attr the type id 0x01, where the committed R.java has anim; these two cannot keep their ids.
UNKEPT_TYPES = {"attr", "anim", "styleable"}
ANDROID_NS = "http://schemas.android.com/apk/res/android"


def unpack_test_aars():
    """Robolectric's own AARs (androidx.test) go onto the test class path, classes only."""
    for aar in glob.glob(os.path.join(BUILD, "aars-test", "*.aar")):
        with zipfile.ZipFile(aar) as z, z.open("classes.jar") as f, zipfile.ZipFile(f) as inner:
            inner.extractall(os.path.join(BUILD, "test-classes"),
                             [n for n in inner.namelist() if not n.startswith("META-INF/") or n.endswith(".kotlin_module")])


def unpack_aars():
    classes = os.path.join(BUILD, "classes")
    os.makedirs(classes, exist_ok=True)
    packages = []
    for aar in sorted(glob.glob(os.path.join(BUILD, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        res_dir = os.path.join(BUILD, "aar-res", name)
        stamp = os.path.join(BUILD, "aar-res", name + ".done")
        with zipfile.ZipFile(aar) as z:
            manifest = z.read("AndroidManifest.xml").decode("utf-8")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            packages.append(package)
            if os.path.exists(stamp):
                continue
            jars = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
            for jar in jars:
                with z.open(jar) as f, zipfile.ZipFile(f) as inner:
                    for entry in inner.namelist():
                        if entry.endswith("/") or (entry.startswith("META-INF/") and not entry.endswith(".kotlin_module")):
                            continue
                        target = os.path.join(classes, entry)
                        os.makedirs(os.path.dirname(target), exist_ok=True)
                        with open(target, "wb") as out:
                            out.write(inner.read(entry))
            shutil.rmtree(res_dir, ignore_errors=True)
            for entry in z.namelist():
                if entry.startswith("res/") and not entry.endswith("/"):
                    target = os.path.join(res_dir, entry[4:])
                    os.makedirs(os.path.dirname(target), exist_ok=True)
                    with open(target, "wb") as out:
                        out.write(z.read(entry))
        rewrite_res(res_dir)
        os.makedirs(os.path.dirname(stamp), exist_ok=True)
        open(stamp, "w").close()
    return packages


def rewrite_res(res_dir):
    """Small rewrites that let aapt v1 link a library's res/."""
    if not os.path.isdir(res_dir):
        return
    for folder in os.listdir(res_dir):
        m = re.search(r"-v(\d+)$", folder)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(os.path.join(res_dir, folder))
    macros, fractions = {}, set()
    for path in glob.glob(os.path.join(res_dir, "values*", "*.xml")):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding="utf-8").read()):
            macros[name] = value.strip()
    for path in glob.glob(os.path.join(res_dir, "*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        new = text
        if "/values" in path.replace(os.sep, "/"):
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", new)
            new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]+"', r"\1", new)
            new = re.sub(r'<attr format="[^"]+" (name="android:[^"]+")', r"<attr \1", new)
            for name in re.findall(r'<dimen name="([^"]+)">-?[\d.]+%p?</dimen>', new):
                fractions.add(name)
            new = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%p?)</dimen>', r'<item type="fraction" name="\1">\2</item>', new)
            new = re.sub(r'<attr name="android:lStar"\s*/>', "", new)
            new = re.sub(r'<item name="android:lStar">[^<]*</item>', "", new)
        else:
            new = new.replace('"@id/', '"@+id/')
        new = re.sub(r'\s+android:lStar="[^"]*"', "", new)
        for name, value in macros.items():
            new = new.replace('"@macro/%s"' % name, '"%s"' % value).replace(">@macro/%s<" % name, ">%s<" % value)
        if new != text:
            open(path, "w", encoding="utf-8").write(new)
    for path in glob.glob(os.path.join(res_dir, "*", "*.xml")) if fractions else []:
        text = open(path, encoding="utf-8").read()
        new = re.sub(r"@dimen/(%s)\b" % "|".join(map(re.escape, fractions)), r"@fraction/\1", text)
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def aapt(res_dirs, packages, r_dir, apk):
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-I", FRAMEWORK, "-J", r_dir, "-F", apk,
           "--extra-packages", ":".join(packages)]
    for d in res_dirs:
        cmd += ["-S", d]
    if os.path.isdir(os.path.join(ROOT, "src/main/assets")):
        cmd += ["-A", os.path.join(ROOT, "src/main/assets")]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stderr)
        sys.exit("aapt failed")


def committed_ids():
    ids, kind = {}, None
    for line in open(COMMITTED_R, encoding="utf-8"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r"\s*public static int (\w+) = (\d+);", line)
        if m and kind not in UNKEPT_TYPES:
            ids[(kind, m.group(1))] = int(m.group(2))
    return ids


def generated_names(r_java):
    names, kind = set(), None
    for line in open(r_java, encoding="utf-8"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r"\s*public static final int (\w+)=0x", line)
        if m:
            names.add((kind, m.group(1)))
    return names


def public_xml(r_java, out_dir):
    """values/public.xml keeping the committed ids of the resources that exist, one type id per type."""
    have = generated_names(r_java)
    by_type = {}
    for (kind, name), value in committed_ids().items():
        if (kind, name) in have:
            by_type.setdefault(kind, []).append((name, value))
    used_type_ids = {}
    lines = ["<resources>"]
    for kind, entries in sorted(by_type.items()):
        type_id = (entries[0][1] >> 16) & 0xff
        if type_id in used_type_ids.values() or type_id == 1:
            continue
        used_type_ids[kind] = type_id
        for name, value in sorted(entries, key=lambda e: e[1]):
            lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, value))
            if kind == "id":
                lines.append('  <item type="id" name="%s"/>' % name)
    lines.append("</resources>")
    os.makedirs(os.path.join(out_dir, "values"), exist_ok=True)
    open(os.path.join(out_dir, "values", "public.xml"), "w").write("\n".join(lines) + "\n")


def put_back_lstar(r_dir):
    """aapt v1 cannot take android:lStar (API 31): put its id back into ColorStateListItem."""
    for path in glob.glob(os.path.join(r_dir, "**", "R.java"), recursive=True):
        text = open(path, encoding="utf-8").read()
        m = re.search(r"public static final int\[\] ColorStateListItem\s*=\s*\{([^}]*)\};", text)
        if not m or "ColorStateListItem_android_lStar" in text:
            continue
        values = [v.strip() for v in m.group(1).split(",") if v.strip()]
        values.append("0x01010647")
        values.sort(key=lambda v: int(v, 16))
        at = values.index("0x01010647")
        text = text[:m.start(1)] + " " + ", ".join(values) + " " + text[m.end(1):]

        def shift(mm):
            index = int(mm.group(2))
            return "%s%d;" % (mm.group(1), index + 1 if index >= at else index)
        text = re.sub(r"(public static final int ColorStateListItem_\w+\s*=\s*)(\d+);", shift, text)
        text = re.sub(r"(public static final int ColorStateListItem_alpha\s*=)",
                      "public static final int ColorStateListItem_android_lStar = %d;\n        \\1" % at, text, 1)
        open(path, "w", encoding="utf-8").write(text)


def resources(aar_packages):
    r_dir = os.path.join(BUILD, "generated-sources", "r")
    signature = repr(sorted((p, os.path.getmtime(p), os.path.getsize(p)) for p in
                            glob.glob(os.path.join(APP_RES, "**"), recursive=True)
                            + glob.glob(os.path.join(ROOT, "src/main/assets", "**"), recursive=True) + [MANIFEST, COMMITTED_R]))
    sig_file = os.path.join(BUILD, "res.sig")
    if os.path.exists(sig_file) and open(sig_file).read() == signature and os.path.isdir(r_dir):
        return
    probe = os.path.join(BUILD, "r-probe")
    public_dir = os.path.join(BUILD, "public-res")
    aar_res = sorted(d for d in glob.glob(os.path.join(BUILD, "aar-res", "*")) if os.path.isdir(d)
                     and os.path.exists(os.path.join(BUILD, "aars", os.path.basename(d) + ".aar")))
    committed_r_packages = set()
    for path in glob.glob(os.path.join(ROOT, "src/main/java", "**", "R.java"), recursive=True):
        committed_r_packages.add(re.search(r"^package ([\w.]+);", open(path).read(), re.M).group(1))
    manifest_package = re.search(r'package="([^"]+)"', open(MANIFEST).read()).group(1)
    packages = sorted((set(aar_packages) | set(EXTRA_PACKAGES)) - (committed_r_packages - {manifest_package}) - {manifest_package})
    res_dirs = [APP_RES] + aar_res
    for d in (probe, r_dir, public_dir):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    aapt(res_dirs, [], probe, os.path.join(BUILD, "probe.ap_"))
    public_xml(os.path.join(probe, *manifest_package.split("."), "R.java"), public_dir)
    aapt([public_dir] + res_dirs, packages, r_dir, os.path.join(BUILD, "resources.ap_"))
    put_back_lstar(r_dir)
    open(sig_file, "w").write(signature)
    config = os.path.join(BUILD, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (MANIFEST, os.path.join(BUILD, "resources.ap_"), manifest_package))


def copy_sources():
    src = os.path.join(ROOT, "src/main/java")
    dst = os.path.join(BUILD, "src-main")
    out = {line.strip() for line in open(os.environ.get("OUT_LIST") or os.path.join(ROOT, "build/out-list.txt"))
           if line.strip() and not line.startswith("#")}
    out.add("com/elratec/renretro/R.java")
    shutil.rmtree(dst, ignore_errors=True)
    for path in glob.glob(os.path.join(src, "**", "*.*"), recursive=True):
        rel = os.path.relpath(path, src)
        if rel in out or any(rel.startswith(d) for d in out if d.endswith("/")) or not rel.endswith((".kt", ".java")):
            continue
        target = os.path.join(dst, rel)
        os.makedirs(os.path.dirname(target), exist_ok=True)
        shutil.copy2(path, target)


if __name__ == "__main__":
    resources(unpack_aars())
    unpack_test_aars()
    copy_sources()
