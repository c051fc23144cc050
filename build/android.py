#!/usr/bin/env python3
"""Android steps of the Maven build (run by exec-maven-plugin at generate-sources).

1. Copies src/main/java into target/app-src, leaving out the files named in left-out.txt.
2. Unpacks each AAR that maven-dependency-plugin copied into target/aars: its classes into
   target/classes (or target/test-classes for test-only AARs), its res/ into a staged folder.
3. Compiles the app's res/ and the AARs' res/ with Debian's aapt into target/resources.ap_,
   and writes co.peldator.android.R (with R.navigation) and one R per library package.
4. Writes com/android/tools/test_config.properties so that Robolectric loads that apk.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
APP_PACKAGE = 'co.peldator.android'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
TEST_AARS = ('androidx.test', 'androidx.test.espresso')


def copy_sources():
    src = os.path.join(ROOT, 'src', 'main', 'java')
    out = os.path.join(TARGET, 'app-src')
    left_out = set()
    listing = os.path.join(ROOT, 'left-out.txt')
    if os.path.exists(listing):
        for line in open(listing, encoding='utf-8'):
            line = line.strip()
            if line and not line.startswith('#'):
                left_out.add(line.split()[0])
    extra = os.environ.get('LEFT_OUT_EXTRA')  # a developer's own list, same format
    if extra and os.path.exists(extra):
        for line in open(extra, encoding='utf-8'):
            line = line.strip()
            if line.startswith('+'):
                left_out.discard(line[1:].split()[0])
            elif line and not line.startswith('#'):
                left_out.add(line.split()[0])
    if os.path.exists(out):
        shutil.rmtree(out)
    for d, _, files in os.walk(src):
        for f in files:
            path = os.path.join(d, f)
            rel = os.path.relpath(path, ROOT)
            if rel in left_out or not f.endswith(('.kt', '.java')):
                continue
            dest = os.path.join(out, os.path.relpath(path, src))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy2(path, dest)


def unpack(zf_path, dest):
    stamp = os.path.join(dest, '.stamp')
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(zf_path):
        return
    if os.path.exists(dest):
        shutil.rmtree(dest)
    with zipfile.ZipFile(zf_path) as z:
        z.extractall(dest)
    open(stamp, 'w').close()


def unpack_classes(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith('/') or (n.startswith('META-INF/') and not n.endswith('.kotlin_module')):
                continue
            if n.endswith('module-info.class'):
                continue
            z.extract(n, dest)


ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*/>')
DIMEN_PCT = re.compile(r'<dimen\s+name="([^"]+)">([^<]*%)</dimen>')
SYSTEM_COLOR = re.compile(r'@android:color/system_[a-z0-9_]+')


def stage_res(src, dest):
    """Copies a res/ folder, rewriting what aapt 1 cannot read."""
    if os.path.exists(dest):
        shutil.rmtree(dest)
    for d, _, files in os.walk(src):
        rel = os.path.relpath(d, src)
        sub = rel.split(os.sep)[0]
        if sub.startswith('navigation'):
            rel = rel.replace('navigation', 'xml', 1)
        for f in files:
            out_dir = os.path.join(dest, rel)
            os.makedirs(out_dir, exist_ok=True)
            p = os.path.join(d, f)
            if not f.endswith('.xml'):
                shutil.copy2(p, out_dir)
                continue
            text = open(p, encoding='utf-8').read()
            text = text.replace('@navigation/', '@xml/')
            if sub.startswith('values'):
                text = ID_TAG.sub(r'<item type="id" name="\1"/>', text)
                text = DIMEN_PCT.sub(r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
                text = re.sub(r'<attr\s+format="[^"]+"\s+(name="android:[^"]+")', r'<attr \1', text)
                text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]+"', r'\1', text)
                text = inline_macros(text)
            text = SYSTEM_COLOR.sub('#FF808080', text)
            open(os.path.join(out_dir, f), 'w', encoding='utf-8').write(text)


def inline_macros(text):
    macros = dict(re.findall(r'<macro\s+name="([^"]+)">([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro\s+name="[^"]+">[^<]*</macro>', '', text)
    for k, v in macros.items():
        text = text.replace('@macro/' + k, v)
    return text


def declared_ids_first(res_dirs, dest):
    """aapt 1 wants an @+id declared before an @id refers to it: declare every id up front."""
    ids = set()
    for r in res_dirs:
        for d, _, files in os.walk(r):
            for f in files:
                if f.endswith('.xml'):
                    ids.update(re.findall(r'@\+id/([A-Za-z0-9_.]+)', open(os.path.join(d, f), encoding='utf-8', errors='replace').read()))
    os.makedirs(os.path.join(dest, 'values'), exist_ok=True)
    with open(os.path.join(dest, 'values', 'ids_up_front.xml'), 'w') as out:
        out.write('<resources>\n')
        for i in sorted(ids):
            out.write(f'  <item type="id" name="{i}"/>\n')
        out.write('</resources>\n')


def read_symbols(path):
    """R.txt lines: 'int type name value' or 'int[] styleable name { ... }'."""
    syms = []
    for line in open(path, encoding='utf-8'):
        parts = line.strip().split(' ', 3)
        if len(parts) == 4:
            syms.append(tuple(parts))
    return syms


def write_r(package, symbols, out_root, final=True, extra_types=None):
    by_type = {}
    for kind, typ, name, value in symbols:
        by_type.setdefault(typ, {})[name] = (kind, value)
    for t, entries in (extra_types or {}).items():
        by_type.setdefault(t, {}).update(entries)
    d = os.path.join(out_root, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    mod = 'public static final' if final else 'public static'
    with open(os.path.join(d, 'R.java'), 'w') as out:
        out.write(f'package {package};\n\npublic final class R {{\n')
        for t in sorted(by_type):
            out.write(f'  public static final class {t} {{\n')
            for name, (kind, value) in sorted(by_type[t].items()):
                if kind == 'int[]':
                    out.write(f'    {mod} int[] {name} = {value.replace("{", "{ ").replace("}", " }")};\n')
                else:
                    out.write(f'    {mod} int {name} = {value};\n')
            out.write('  }\n')
        out.write('}\n')


def main():
    copy_sources()
    aar_dir = os.path.join(TARGET, 'aars')
    unpacked = os.path.join(TARGET, 'aar')
    classes = os.path.join(TARGET, 'classes')
    test_classes = os.path.join(TARGET, 'test-classes')
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    libs = []
    for f in sorted(os.listdir(aar_dir)) if os.path.isdir(aar_dir) else []:
        if not f.endswith('.aar'):
            continue
        dest = os.path.join(unpacked, f[:-4])
        unpack(os.path.join(aar_dir, f), dest)
        into = test_classes if f.startswith(TEST_AARS) else classes
        jars = [os.path.join(dest, 'classes.jar')]
        libdir = os.path.join(dest, 'libs')
        if os.path.isdir(libdir):
            jars += [os.path.join(libdir, j) for j in os.listdir(libdir) if j.endswith('.jar')]
        for j in jars:
            if os.path.exists(j):
                unpack_classes(j, into)
        if into is classes:
            libs.append(dest)

    staged = os.path.join(TARGET, 'res-staged')
    if os.path.exists(staged):
        shutil.rmtree(staged)
    res_dirs = []
    app_res = os.path.join(ROOT, 'src', 'main', 'res')
    if os.path.isdir(app_res):
        stage_res(app_res, os.path.join(staged, 'app'))
        res_dirs.append(os.path.join(staged, 'app'))
    lib_packages = []
    for lib in libs:
        name = os.path.basename(lib)
        manifest = os.path.join(lib, 'AndroidManifest.xml')
        pkg = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1) if os.path.exists(manifest) else None
        rtxt = os.path.join(lib, 'R.txt')
        if pkg and os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            lib_packages.append((pkg, rtxt))
        if os.path.isdir(os.path.join(lib, 'res')) and os.listdir(os.path.join(lib, 'res')):
            stage_res(os.path.join(lib, 'res'), os.path.join(staged, name))
            res_dirs.append(os.path.join(staged, name))
    declared_ids_first(res_dirs, os.path.join(staged, 'ids'))
    res_dirs.append(os.path.join(staged, 'ids'))

    symbols_dir = os.path.join(TARGET, 'symbols')
    os.makedirs(symbols_dir, exist_ok=True)
    apk = os.path.join(TARGET, 'resources.ap_')
    os.makedirs(os.path.join(TARGET, 'aapt-r'), exist_ok=True)
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-crunch', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'), '-I', FRAMEWORK,
           '-m', '-J', os.path.join(TARGET, 'aapt-r'), '--output-text-symbols', symbols_dir, '-F', apk]
    for r in res_dirs:
        cmd += ['-S', r]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    res = subprocess.run(cmd, capture_output=True, text=True)
    if res.returncode != 0:
        sys.stderr.write(res.stdout + res.stderr)
        sys.exit('aapt failed')

    symbols = read_symbols(os.path.join(symbols_dir, 'R.txt'))
    values = {(t, n): (k, v) for k, t, n, v in symbols}
    nav_names = set()
    nav_src = os.path.join(app_res, 'navigation')
    if os.path.isdir(nav_src):
        nav_names = {f[:-4] for f in os.listdir(nav_src) if f.endswith('.xml')}
    navigation = {n: values[('xml', n)] for n in nav_names if ('xml', n) in values}
    r_out = os.path.join(TARGET, 'generated-sources', 'r')
    if os.path.exists(r_out):
        shutil.rmtree(r_out)
    write_r(APP_PACKAGE, symbols, r_out, extra_types={'navigation': navigation})
    for pkg, rtxt in lib_packages:
        if pkg == APP_PACKAGE:
            continue
        wanted = [(values[(t, n)][0], t, n, values[(t, n)][1]) for _, t, n, _ in read_symbols(rtxt) if (t, n) in values]
        write_r(pkg, wanted, r_out, final=False)

    cfg = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as out:
        out.write(f'android_merged_manifest={os.path.join(ROOT, "src", "main", "AndroidManifest.xml")}\n')
        out.write(f'android_resource_apk={apk}\n')
        out.write(f'android_custom_package={APP_PACKAGE}\n')


if __name__ == '__main__':
    main()
