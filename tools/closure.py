#!/usr/bin/env python3
"""Dev helper, run by hand when library versions change (the build itself never runs it).

Reads tools/android-deps.txt (roots, `main:` / `test:` sections, one group:artifact:version a line),
walks their POMs the way Gradle would (highest version wins; the dependencyManagement section of a
selected androidx POM acts as a Gradle constraint on siblings already in the graph; a Kotlin
multiplatform root artifact is replaced by its -android / -jvm variant) and rewrites the block
between <!-- BEGIN closure --> and <!-- END closure --> in pom.xml: every artifact of the closure,
flat, with its real type (aar or jar, from the POM's packaging), exclusions *:* so that Maven's own
transitive resolution (which asks for AARs as jars) never runs on them.

POMs come through Maven itself (dependency:resolve on a scratch project of type-pom deps)."""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET
from itertools import zip_longest

REPO = os.path.expanduser('~/.m2/repository')
HERE = os.path.dirname(os.path.abspath(__file__))
POM = os.path.join(HERE, '..', 'pom.xml')
NS = '{http://maven.apache.org/POM/4.0.0}'
SKIP = {('org.jetbrains.kotlin', 'kotlin-stdlib-common')}   # classless on Kotlin >= 1.9.20


def vkey(v):
    return [int(x) if x.isdigit() else x for x in re.split(r'[.\-]', v)]


def newer(a, b):
    for x, y in zip_longest(vkey(a), vkey(b), fillvalue=0):
        if x == y:
            continue
        if isinstance(x, int) and isinstance(y, int):
            return x > y
        return str(x) > str(y)
    return False


def pom_path(g, a, v):
    return os.path.join(REPO, g.replace('.', '/'), a, v, '%s-%s.pom' % (a, v))


def fetch(gavs):
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not gavs:
        return
    d = tempfile.mkdtemp()
    deps = ''.join('<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>'
                   '<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                   '</exclusion></exclusions></dependency>' % x for x in gavs)
    open(os.path.join(d, 'pom.xml'), 'w').write(
        '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
        '<groupId>x</groupId><artifactId>x</artifactId><version>1</version><packaging>pom</packaging>'
        '<dependencies>%s</dependencies></project>' % deps)
    subprocess.run(['mvn', '-B', '-q', '-f', os.path.join(d, 'pom.xml'), 'dependency:resolve',
                    '-Dmaven.test.skip'], capture_output=True)
    for x in gavs:
        if not os.path.exists(pom_path(*x)):
            print('NOT SERVED: %s:%s:%s' % x, file=sys.stderr)


def text(e, tag):
    c = e.find(NS + tag)
    return c.text.strip() if c is not None and c.text else None


def parse(g, a, v):
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        return None
    root = ET.parse(p).getroot()
    props = {'project.version': v, 'pom.version': v, 'version': v}
    pe = root.find(NS + 'properties')
    if pe is not None:
        for c in pe:
            props[c.tag.replace(NS, '')] = (c.text or '').strip()

    def sub(s):
        return re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s or '')
    deps, cons = [], []
    de = root.find(NS + 'dependencies')
    for d in (de if de is not None else []):
        scope = text(d, 'scope') or 'compile'
        if scope not in ('compile', 'runtime') or text(d, 'optional') == 'true':
            continue
        ver = sub(text(d, 'version'))
        if not ver or '$' in ver:
            print('no version: %s:%s in %s:%s:%s' % (text(d, 'groupId'), text(d, 'artifactId'), g, a, v), file=sys.stderr)
            continue
        ver = ver.strip('[]()').split(',')[0]
        deps.append((sub(text(d, 'groupId')), sub(text(d, 'artifactId')), ver))
    dm = root.find(NS + 'dependencyManagement')
    if dm is not None and g.startswith('androidx'):
        for d in dm.iter(NS + 'dependency'):
            ver = sub(text(d, 'version'))
            if ver and '$' not in ver and text(d, 'scope') != 'import':
                cons.append((sub(text(d, 'groupId')), sub(text(d, 'artifactId')), ver.strip('[]()').split(',')[0]))
    return {'packaging': text(root, 'packaging') or 'jar', 'deps': deps, 'cons': cons}


FORCED = {}                       # (g,a) -> version, from '!' lines: never raised


def closure(roots):
    sel = {}                      # (g,a) -> version; a forced one takes its pin once it is in the graph
    for g, a, v in roots:
        if (g, a) in FORCED:
            sel[(g, a)] = FORCED[(g, a)]
        elif (g, a) not in sel or newer(v, sel[(g, a)]):
            sel[(g, a)] = v
    info = {}
    while True:
        todo = [(g, a, v) for (g, a), v in sel.items() if (g, a, v) not in info]
        if not todo:
            break
        fetch(todo)
        for g, a, v in todo:
            info[(g, a, v)] = parse(g, a, v)
        changed = True
        while changed:
            changed = False
            wanted = {}
            for (g, a), v in list(sel.items()):
                i = info.get((g, a, v))
                if not i:
                    continue
                for dg, da, dv in i['deps']:
                    if (dg, da) in SKIP:
                        continue
                    if (dg, da) not in wanted or newer(dv, wanted[(dg, da)]):
                        wanted[(dg, da)] = dv
                for cg, ca, cv in i['cons']:
                    if (cg, ca) in sel and newer(cv, sel[(cg, ca)]):
                        wanted[(cg, ca)] = cv if (cg, ca) not in wanted or newer(cv, wanted[(cg, ca)]) else wanted[(cg, ca)]
            for k, dv in wanted.items():
                if k in FORCED:
                    if k not in sel:
                        sel[k] = FORCED[k]
                        changed = True
                    continue
                if k not in sel or newer(dv, sel[k]):
                    sel[k] = dv
                    changed = True
    out = {}
    for (g, a), v in sel.items():
        i = info.get((g, a, v))
        if i is None:
            out[(g, a)] = (v, 'MISSING')
            continue
        kmp = any(dg == g and da in (a + '-android', a + '-jvm') for dg, da, _ in i['deps'])
        if kmp or i['packaging'] == 'pom':
            continue                  # a KMP root or a BOM-like POM: no classes of its own
        out[(g, a)] = (v, 'aar' if i['packaging'] == 'aar' else 'jar')
    return out


def main():
    roots = {'main': [], 'test': []}
    sec = 'main'
    for line in open(os.path.join(HERE, 'android-deps.txt')):
        line = line.split('#')[0].strip()
        if not line:
            continue
        if line.endswith(':') and line[:-1] in roots:
            sec = line[:-1]
            continue
        if line.startswith('!'):
            g, a, v = line[1:].split(':')
            FORCED[(g, a)] = v
            continue
        roots[sec].append(tuple(line.split(':')))
    forced_test = {k: v for k, v in FORCED.items()}
    main_c = closure(roots['main'])
    test_c = closure(roots['main'] + roots['test'])
    lines = []
    for scope, c in (('compile', main_c), ('test', {k: v for k, v in test_c.items() if k not in main_c})):
        for (g, a), (v, t) in sorted(c.items()):
            if t == 'MISSING':
                print('MISSING POM (not served?): %s:%s:%s' % (g, a, v), file=sys.stderr)
                continue
            lines.append('    <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>%s%s'
                         '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
                         % (g, a, v, '<type>aar</type>' if t == 'aar' else '', '<scope>test</scope>' if scope == 'test' else ''))
    # main versions win for test too
    for (g, a), (v, t) in test_c.items():
        if (g, a) in main_c and main_c[(g, a)][0] != v:
            print('note: test graph wants %s:%s:%s, main has %s' % (g, a, v, main_c[(g, a)][0]), file=sys.stderr)
    s = open(POM).read()
    s = re.sub(r'(<!-- BEGIN closure[^\n]*\n).*?(\n\s*<!-- END closure -->)',
               lambda m: m.group(1) + '\n'.join(lines) + m.group(2), s, flags=re.S)
    open(POM, 'w').write(s)
    print('%d main, %d test-only artifacts' % (len(main_c), len(test_c) - len(main_c)))


if __name__ == '__main__':
    main()
