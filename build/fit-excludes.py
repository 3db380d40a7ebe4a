#!/usr/bin/env python3
"""Finds the source files that do not compile yet and writes them as compiler excludes into a pom.

Usage: python3 build/fit-excludes.py [--out pom.xml] [--build-dir target] [--keep FILE...]
It starts from the classes of other versions that stay out (build/excludes-other-versions.txt), compiles,
adds every file javac reports an error in, and repeats until the build compiles. The list goes between
the BEGIN/END EXCLUDES markers of the pom given by --out (default: pom.xml; a copy such as pom-x.xml can
be used for a private build: mvn -f pom-x.xml -DbuildDir=...).
"""
import argparse, os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))


def write_pom(out, excludes):
    text = open(os.path.join(ROOT, 'pom.xml'), encoding='utf-8').read()
    start = text.index('<!-- BEGIN EXCLUDES -->')
    end = text.index('<!-- END EXCLUDES -->')
    indent = '\n' + ' ' * 40
    # '$' would be read by Maven's interpolation: Ant's '?' stands for it.
    body = ''.join(indent + '<exclude>' + e.replace('$', '?') + '</exclude>' for e in excludes)
    text = text[:start] + '<!-- BEGIN EXCLUDES -->' + body + indent + text[end:]
    open(os.path.join(ROOT, out), 'w', encoding='utf-8').write(text)


def compile_errors(pom, build_dir):
    cmd = ['mvn', '-B', '-q', '-o', '-f', pom, '-DbuildDir=' + build_dir, 'compile']
    p = subprocess.run(cmd, cwd=ROOT, capture_output=True, text=True)
    files = set()
    other = []
    for line in (p.stdout + p.stderr).splitlines():
        m = re.search(r'\[ERROR\] (/\S+\.java):\[', line)
        if m:
            path = m.group(1)
            if '/java-src/' in path:
                files.add(path.split('/java-src/', 1)[1])
            else:
                other.append(line)
    if p.returncode != 0 and not files:
        sys.stderr.write(p.stdout[-3000:] + p.stderr[-3000:])
    return p.returncode, files, other


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--out', default='pom.xml')
    ap.add_argument('--build-dir', default=os.path.join(ROOT, 'target'))
    ap.add_argument('--all', action='store_true', help='write only the other-version excludes and stop')
    args = ap.parse_args()
    base = [l.strip() for l in open(os.path.join(ROOT, 'build/excludes-other-versions.txt'), encoding='utf-8')
            if l.strip() and not l.startswith('#')]
    failing = set()
    if args.all:
        write_pom(args.out, base)
        return
    for round_no in range(40):
        write_pom(args.out, base + sorted(failing))
        rc, files, other = compile_errors(args.out, args.build_dir)
        print('round %d: %d more files fail' % (round_no, len(files)), flush=True)
        if rc == 0:
            break
        if not files:
            print('\n'.join(other[:40]))
            sys.exit(1)
        failing |= files
    print('excluded: %d other-version patterns, %d failing files' % (len(base), len(failing)))


if __name__ == '__main__':
    main()
