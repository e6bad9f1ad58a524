#!/usr/bin/env python3
"""Developer tool: recomputes build/out-list.txt, the files kept out of compilation.

Usage: python3 build/outlist.py [build dir] [--retry]
Compiles; every file with an error goes on the list; repeats until the build compiles. With --retry it first
empties the list but for its folders (lines ending in /), so files that compile now come back in.
"""
import os
import re
import subprocess
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.environ.get("OUT_LIST") or os.path.join(ROOT, "build/out-list.txt")
build = os.path.abspath(next((a for a in sys.argv[1:] if not a.startswith("--")), os.path.join(ROOT, "target")))
copy = os.path.join(build, "src-main") + os.sep


def read_list():
    head, files = [], []
    for line in open(LIST):
        (head if line.startswith("#") or not line.strip() else files).append(line.rstrip("\n"))
    return head, files


def write_list(head, files):
    open(LIST, "w").write("\n".join(head + sorted(set(files))) + "\n")


head, files = read_list()
if "--retry" in sys.argv:
    files = [f for f in files if f.endswith("/")]
while True:
    write_list(head, files)
    r = subprocess.run(["mvn", "-B", "-o", "-e", "compile", "-Dbuild.dir=" + build], cwd=ROOT, capture_output=True, text=True)
    if r.returncode == 0:
        break
    bad = set()
    with open(os.path.join(build, "outlist-errors.log"), "a") as log:
        log.write("".join(l + "\n" for l in r.stdout.splitlines() if "ERROR" in l))
    for m in re.finditer(r"(?:file://|\[ERROR\] |While analysing )(/\S+?\.(?:kt|java))", r.stdout):
        path = m.group(1)
        if path.startswith(copy):
            bad.add(path[len(copy):])
        elif "/stubs/" not in path:
            print("error outside the copy:", path)
    if not bad:
        sys.stdout.write(r.stdout[-6000:])
        sys.exit("build fails for a reason the list cannot mend")
    print("out: +%d" % len(bad), flush=True)
    files += sorted(bad)
print("build compiles; %d files out" % len(set(files)))
