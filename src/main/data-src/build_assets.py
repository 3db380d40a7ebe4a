#!/usr/bin/env python3
# Builds the asset databases (*.aac, plain SQLite files) and the files generated with them
# from the SQL sources in this folder:
#   growth.sql  -> assets/yuer/data/growth.aac
#   learn.sql   -> assets/learn/data/learn.aac     (day rows generated here, see build_learn)
#   huaiyun.sql -> assets/huaiyun/data/huaiyun.aac, assets/huaiyun/data/advice/*.json,
#                  assets/huaiyun/images/*.png
#   tool.sql    -> assets/tool/data/tool.aac
# Each .sql creates the shipped tables; TEMP tables in it hold source rows that this script
# expands, and they are not stored in the file. Run: python3 build_assets.py
import json
import os
import sqlite3
import struct
import zlib

HERE = os.path.dirname(os.path.abspath(__file__))
ASSETS = os.path.join(HERE, '..', 'assets')

# z-scores of the percentiles that GrowthCursorMapper reads
PERCENTILES = (('p3', -1.881), ('p10', -1.2816), ('p25', -0.6745), ('p50', 0.0),
               ('p75', 0.6745), ('p90', 1.2816), ('p97', 1.881))


def asset(path):
    full = os.path.join(ASSETS, path)
    os.makedirs(os.path.dirname(full), exist_ok=True)
    return full


def build(name, target, expand=None):
    """Runs name.sql into a fresh SQLite file, lets expand() add generated rows, and compacts."""
    out = asset(target)
    tmp = out + '.tmp'
    if os.path.exists(tmp):
        os.remove(tmp)
    conn = sqlite3.connect(tmp)
    with open(os.path.join(HERE, name + '.sql'), encoding='utf-8') as f:
        conn.executescript(f.read())
    if expand:
        expand(conn)
    conn.commit()
    conn.execute('VACUUM')
    conn.close()
    os.replace(tmp, out)
    print('built', target, os.path.getsize(out), 'bytes')


def expand_growth(conn):
    """WHO anchors (-2SD, median, +2SD) -> one row per sex and month 0..60 with P3..P97.

    Months between anchors are interpolated linearly. Each percentile is the median scaled
    log-normally towards the -2SD or +2SD value of its own side (value at z=+-2 is exact)."""
    for table in ('height', 'weight', 'bmi'):
        for sex in ('M', 'F'):
            anchors = conn.execute(
                'SELECT month, sd2neg, median, sd2pos FROM who_anchor WHERE tbl=? AND sex=? '
                'ORDER BY month', (table, sex)).fetchall()
            for month in range(0, 61):
                lo, m, hi = interpolate(anchors, month)
                values = []
                for _, z in PERCENTILES:
                    ratio = hi / m if z > 0 else m / lo
                    values.append(round(m * ratio ** (z / 2.0), 1))
                assert all(a < b for a, b in zip(values, values[1:])), (table, sex, month)
                conn.execute('INSERT INTO %s (sex, month, p3, p10, p25, p50, p75, p90, p97) '
                             'VALUES (?,?,?,?,?,?,?,?,?)' % table, [sex, month] + values)
    for table in ('height', 'weight'):
        for sex in ('M', 'F'):
            rows = conn.execute('SELECT p3, p50, p97 FROM %s WHERE sex=? ORDER BY month' % table,
                                (sex,)).fetchall()
            assert all(a <= b for r1, r2 in zip(rows, rows[1:]) for a, b in zip(r1, r2)), table


def interpolate(anchors, month):
    for (m1, *v1), (m2, *v2) in zip(anchors, anchors[1:]):
        if m1 <= month <= m2:
            t = (month - m1) / float(m2 - m1)
            return [a + (b - a) * t for a, b in zip(v1, v2)]
    raise ValueError(month)


def build_learn(conn):
    """One learn row (role 3) per baby day: day 1 is the birth date and the screen can reach
    day 367 (birth date plus one year, leap day included)."""
    conn.execute('INSERT INTO article (_id, title, content) SELECT _id, title, content FROM article_src')
    articles = dict((r[0], r[1:]) for r in conn.execute('SELECT _id, title, summary FROM article_src'))
    months = dict((r[0], r[1:]) for r in conn.execute(
        'SELECT month, fayu, bidu1, bidu2, bidu3, jibing FROM learn_month'))
    growth = sqlite3.connect(os.path.join(ASSETS, 'yuer/data/growth.aac'))

    def reference(table, sex, age, unit):
        rows = growth.execute('SELECT month, p3, p97 FROM %s WHERE sex=? AND month IN (?,?) '
                              'ORDER BY month' % table, (sex, int(age), int(age) + 1)).fetchall()
        t = age - int(age)
        lo = rows[0][1] + (rows[1][1] - rows[0][1]) * t
        hi = rows[0][2] + (rows[1][2] - rows[0][2]) * t
        return '%.1f~%.1f%s' % (lo, hi, unit)

    for day in range(1, 368):
        age = (day - 1) / 30.4375
        month = min((day - 1) * 12 // 365, 12)
        fayu, b1, b2, b3, jibing = months[month]
        # the three must-read articles of the month, in an order that turns day by day
        ids = [b1, b2, b3]
        ids = ids[(day - 1) % 3:] + ids[:(day - 1) % 3]
        head = '宝宝出生第%d天' % day + ('（第%d个月）。' % (month + 1) if month < 12 else '，满一岁啦！')
        row = [3, day,
               reference('weight', 'M', age, '千克'), reference('height', 'M', age, '厘米'),
               reference('weight', 'F', age, '千克'), reference('height', 'F', age, '厘米'),
               head + fayu]
        for i in ids:
            row += [articles[i][0], articles[i][1], i]
        row += ['', 0, articles[jibing][0], jibing]
        conn.execute('INSERT INTO learn (role, day, boy_weight, boy_height, girl_weight, girl_height, '
                     'fayu, bidu_title1, bidu_summary1, bidu_article_id1, bidu_title2, bidu_summary2, '
                     'bidu_article_id2, bidu_title3, bidu_summary3, bidu_article_id3, game_title, '
                     'game_id, jibing_title, jibing_article_id) VALUES (%s)' % ','.join('?' * 20), row)
    growth.close()


def build_huaiyun(conn):
    """Writes advice/<content_file> ({"content": ...}, read as RemindContent) and one small
    PNG per distinct week_hint.fayu_image: a circle that grows with the week."""
    folder = os.path.dirname(asset('huaiyun/data/advice/0.json'))
    for old in os.listdir(folder):
        if old.endswith('.json'):
            os.remove(os.path.join(folder, old))
    for name, content in conn.execute(
            'SELECT a.content_file, c.content FROM advice a JOIN advice_content c ON c._id = a._id'):
        with open(os.path.join(folder, name), 'w', encoding='utf-8') as f:
            json.dump({'content': content}, f, ensure_ascii=False)
    assert conn.execute('SELECT count(*) FROM advice WHERE _id NOT IN '
                        '(SELECT _id FROM advice_content)').fetchone()[0] == 0
    for week, image in conn.execute('SELECT _id, fayu_image FROM week_hint WHERE fayu_image <> \'\''):
        with open(asset(image), 'wb') as f:
            f.write(circle_png(96, 4 + week))


def circle_png(size, radius):
    """Pale pink square with one solid pink circle in the middle (8-bit RGB PNG)."""
    c = size / 2.0 - 0.5
    raw = bytearray()
    for y in range(size):
        raw.append(0)
        for x in range(size):
            inside = (x - c) ** 2 + (y - c) ** 2 <= radius * radius
            raw += bytes((236, 112, 150) if inside else (253, 236, 242))

    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))

    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(bytes(raw), 9)) + chunk(b'IEND', b''))


if __name__ == '__main__':
    build('growth', 'yuer/data/growth.aac', expand_growth)
    build('learn', 'learn/data/learn.aac', build_learn)
    build('huaiyun', 'huaiyun/data/huaiyun.aac', build_huaiyun)
    build('tool', 'tool/data/tool.aac')
