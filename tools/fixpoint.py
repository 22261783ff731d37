#!/usr/bin/env python3
"""Dev-time helper (not part of the build): finds which files of src/unbuilt/java compile together
with what is in the build (src/main/java, stubs/, the generated R classes), by compiling them all
and dropping the files that have errors until none are left (Kotlin first, then javac against
Kotlin's classes, repeated until nothing changes). Prints the survivors; --move git-mvs them into
src/main/java. Needs one `mvn -DskipTests install` first (class path, R sources).

usage: tools/fixpoint.py [--move] [--fast] [--errors=FILE] [PATH_PREFIX ...]
  --fast: compile only the candidates, against the built app/target/classes (needs a fresh
    `mvn -DskipTests package`); much quicker than recompiling the whole build each pass
  --errors=FILE: also writes the compilers' messages of each pass to FILE (each after a '### <compiler> pass' line)
  PATH_PREFIX: only candidates under these folders of src/unbuilt/java (default: all)
"""
import os, re, subprocess, sys, shutil

TOP = subprocess.run(["git", "rev-parse", "--show-toplevel"], capture_output=True, text=True).stdout.strip()
M2 = os.path.expanduser("~/.m2/repository")
KV = "2.2.21"
BUILT = os.path.join(TOP, "app/target/classes")
FAST = "--fast" in sys.argv
WORK = os.environ.get("FIXPOINT_DIR", "/tmp/fixpoint-" + os.path.basename(TOP))


def jar(g, a, v):
    return os.path.join(M2, *g.split("."), a, v, f"{a}-{v}.jar")


KOTLINC_CP = [jar("org.jetbrains.kotlin", a, KV) for a in
              ("kotlin-compiler-embeddable", "kotlin-stdlib", "kotlin-script-runtime", "kotlin-daemon-embeddable")] + [
    jar("org.jetbrains.kotlin", "kotlin-reflect", "1.6.10"),
    jar("org.jetbrains.intellij.deps", "trove4j", "1.0.20200330"),
    jar("org.jetbrains.kotlinx", "kotlinx-coroutines-core-jvm", "1.8.0"),
    jar("org.jetbrains", "annotations", "13.0")]
PLUGINS = [jar("org.jetbrains.kotlin", "kotlin-serialization-compiler-plugin-embeddable", KV),
           jar("org.jetbrains.kotlin", "kotlin-parcelize-compiler", KV),
           jar("org.jetbrains.kotlin", "kotlin-compose-compiler-plugin-embeddable", KV)]


def class_path():
    out = os.path.join(WORK, "cp.txt")
    subprocess.run(["mvn", "-q", "-o", "-B", "dependency:build-classpath", "-pl", "app",
                    "-Dmdep.outputFile=" + out, "-Dmdep.includeScope=compile"], cwd=TOP, check=True,
                   stdout=subprocess.DEVNULL)
    cp = open(out).read().strip().split(":")
    return [p for p in cp if "/city/transit/" not in p] + [os.path.join(TOP, "android-libs/target/classes")]


def files(root, exts=(".kt", ".java")):
    res = []
    for d, _, fs in os.walk(root):
        res += [os.path.join(d, f) for f in fs if f.endswith(exts)]
    return res


def kotlin(fixed, cand, cp):
    out = os.path.join(WORK, "kout")
    shutil.rmtree(out, ignore_errors=True)
    args = os.path.join(WORK, "kargs")
    with open(args, "w") as f:
        f.write("-d %s\n-jvm-target 17\n-no-stdlib\n-no-reflect\n-nowarn\n-Xskip-prerelease-check\n" % out)
        if FAST:
            f.write("-Xfriend-paths=%s\n" % BUILT)
        f.write("-cp %s\n" % ":".join(cp))
        for p in PLUGINS:
            f.write("-Xplugin=%s\n" % p)
        for s in fixed + sorted(cand):
            f.write(s + "\n")
    r = subprocess.run(["java", "-Xmx6g", "-Xss8m", "-cp", ":".join(KOTLINC_CP),
                        "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "@" + args],
                       capture_output=True, text=True)
    bad = set(os.path.abspath(p) for p in
              re.findall(r"^(?:e: file://)?(\S+?\.(?:kt|java)):\d+:\d+:? error", r.stderr, re.M))
    if r.returncode != 0 and not bad:
        sys.stderr.write(r.stderr[-5000:])
    return bad, out, r


def javac(fixed, cand, cp, kout):
    out = os.path.join(WORK, "jout")
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    srcs = [s for s in fixed + sorted(cand) if s.endswith(".java")]
    args = os.path.join(WORK, "jargs")
    with open(args, "w") as f:
        f.write("-d %s\n-proc:none\n-nowarn\n-encoding UTF-8\n-Xmaxerrs 1000000\n-XDshould-stop.ifError=FLOW\n" % out)
        f.write("-cp %s\n" % ":".join(cp + [kout]))
        for s in srcs:
            f.write(s + "\n")
    r = subprocess.run(["javac", "-J-Xmx8g", "@" + args], capture_output=True, text=True)
    return set(re.findall(r"^(/\S+?\.java):\d+: error", r.stdout + r.stderr, re.M)), r


def main():
    move = "--move" in sys.argv
    errs = next((a[9:] for a in sys.argv if a.startswith("--errors=")), None)
    log = open(errs, "w") if errs else None
    prefixes = [a for a in sys.argv[1:] if not a.startswith("--")]
    if len(prefixes) == 1 and os.path.isfile(prefixes[0]):
        prefixes = open(prefixes[0]).read().split()
    os.makedirs(WORK, exist_ok=True)
    cp = class_path()
    unbuilt = os.path.join(TOP, "src/unbuilt/java")
    fixed = files(os.path.join(TOP, "src/main/java")) + files(os.path.join(TOP, "stubs")) + \
        files(os.path.join(TOP, "app/target/generated-sources/r"))
    if FAST:
        fixed, cp = [], cp + [BUILT]
    cand = set(f for f in files(unbuilt)
               if not prefixes or any(os.path.relpath(f, unbuilt).startswith(p) for p in prefixes))
    print("candidates", len(cand), flush=True)
    while True:
        while True:
            bad, kout, r = kotlin(fixed, cand, cp)
            dropped = bad & cand
            if log:
                log.write("### kotlin pass\n" + r.stderr)
            print("kotlin: %d files with errors, %d candidates dropped" % (len(bad), len(dropped)), flush=True)
            if not dropped:
                if bad:
                    sys.stderr.write("errors outside the candidates:\n" + r.stderr[-8000:])
                    sys.exit(1)
                break
            cand -= dropped
        jbad, r = javac(fixed, cand, cp, kout)
        dropped = jbad & cand
        if log:
            log.write("### javac pass\n" + r.stdout + r.stderr)
        print("javac: %d files with errors, %d candidates dropped" % (len(jbad), len(dropped)), flush=True)
        if jbad - cand:
            sys.stderr.write("javac errors outside the candidates:\n" + (r.stdout + r.stderr)[-8000:])
        if not dropped:
            break
        cand -= dropped
    rel = sorted(os.path.relpath(f, unbuilt) for f in cand)
    print("\n".join(rel))
    print("survivors", len(rel))
    if move:
        for p in rel:
            dst = os.path.join(TOP, "src/main/java", p)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            subprocess.run(["git", "mv", os.path.join(unbuilt, p), dst], cwd=TOP, check=True)


if __name__ == "__main__":
    main()
