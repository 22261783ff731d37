#!/usr/bin/env python3
"""Build step: makes the unpacked AARs' res/ readable to aapt v1, which knows no <macro> resources
(material 1.6+ uses them) and no reference to an id declared further down a layout. Replaces every
@macro/name with the macro's value, drops the definitions, and declares ids where layouts name them.
usage: aapt1-compat.py <dir of unpacked AARs>"""
import glob, html, os, re, sys

MACRO = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
files = glob.glob(os.path.join(sys.argv[1], "*", "res", "**", "*.xml"), recursive=True)
macros = {}
for f in files:
    text = open(f, encoding="utf-8").read()
    if "<macro" in text:
        macros.update((m.group(1), html.unescape(m.group(2))) for m in MACRO.finditer(text))
        open(f, "w", encoding="utf-8").write(MACRO.sub("", text))
if macros:
    ref = re.compile(r"@macro/([A-Za-z0-9_.]+)")
    for f in files:
        text = open(f, encoding="utf-8").read()
        if "@macro/" in text:
            open(f, "w", encoding="utf-8").write(ref.sub(lambda m: macros[m.group(1)], text))
for f in glob.glob(os.path.join(sys.argv[1], "*", "res", "layout*", "*.xml")):
    text = open(f, encoding="utf-8").read()
    if '"@id/' in text:
        open(f, "w", encoding="utf-8").write(text.replace('"@id/', '"@+id/'))
PERCENT = re.compile(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>')
for f in glob.glob(os.path.join(sys.argv[1], "*", "res", "values*", "*.xml")):
    text = open(f, encoding="utf-8").read()
    if "%</dimen>" in text:
        open(f, "w", encoding="utf-8").write(
            PERCENT.sub(r'<item name="\1" type="dimen" format="fraction">\2</item>', text))
