"""Writes a public.xml that gives each resource of res/ the id a first-commit R file names for it.
Usage: public_ids.py <java source root> <res dir>"""
import os, re, sys

src, res = sys.argv[1], sys.argv[2]
ids = {}
for folder, _, files in os.walk(os.path.join(src, "com")):
    for name in files:
        if not re.match(r"R(\$\w+)?\.java$", name):
            continue
        rtype = name[2:-5] if "$" in name else None
        for line in open(os.path.join(folder, name), encoding="utf-8"):
            nested = re.search(r"static final class (\w+)", line)
            if nested:
                rtype = nested.group(1)
            field = re.search(r"int (\w+) = (\d+);", line)
            if field and rtype:
                ids[(rtype, field.group(1))] = int(field.group(2))

present = set()
for folder in os.listdir(res):
    rtype = folder.split("-")[0]
    path = os.path.join(res, folder)
    if rtype == "values":
        for name in os.listdir(path):
            text = open(os.path.join(path, name), encoding="utf-8").read()
            for kind, entry in re.findall(r'<(string|color|dimen|style|array|string-array|integer-array|drawable)\s+name="([^"]+)"', text):
                present.add(({"string-array": "array", "integer-array": "array"}.get(kind, kind), entry.replace(".", "_")))
    else:
        for name in os.listdir(path):
            present.add((rtype, name.split(".")[0]))

print('<?xml version="1.0" encoding="utf-8"?>\n<resources>')
for (rtype, name), value in sorted(ids.items()):
    if (rtype, name) in present:
        print('    <public type="%s" name="%s" id="0x%08x" />' % (rtype, name, value))
print("</resources>")
