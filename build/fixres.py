# Build helper called by aar.sh: rewrites an AAR's values XML into the older form that Debian's
# aapt (v1) reads: <id> tags become <item type="id">, <macro> entries are dropped, android: attrs lose
# a format they redeclare, percent dimens become fractions,
# styleables drop android attrs newer than API 29, an attr listed twice in one declare-styleable is kept once, and
# layouts declare the ids they refer to ahead of their definition.
import re, sys
for path in sys.argv[1:]:
    s = open(path, encoding='utf-8').read()
    if '/layout' in path:
        s = s.replace('"@id/', '"@+id/')
    s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'<id name="([^"]+)"\s*>[^<]*</id>', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', s)
    s = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', s)
    s = re.sub(r'<attr name="android:(lStar)"\s*/>', '', s)
    s = re.sub(r'<macro\b[^>]*/>', '', s)
    s = re.sub(r'<macro\b[^>]*>.*?</macro>', '', s, flags=re.S)
    def dedupe(m):
        seen = set()
        def one(a):
            if a.group(1) in seen:
                return ''
            seen.add(a.group(1))
            return a.group(0)
        return re.sub(r'<attr name="([^"]+)"(?:\s*/>|[^/]*?>.*?</attr>)', one, m.group(0), flags=re.S)
    s = re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedupe, s, flags=re.S)
    open(path, 'w', encoding='utf-8').write(s)
