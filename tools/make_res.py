# make_res.py: writes the game's placeholder data files under src/main/resources/res/
# (config, blank/plain images, sprites, maps, scenes, scripts, dialogs, movies, MIDI).
# Formats: see the loaders (SpriteData, SceneLoader, MapLoader, ScriptLoader, TextLayout,
# MovieLoader, ConfigLoader, SoundManager). Run from the repo root:  python3 tools/make_res.py
import os, struct, zlib

OUT = 'src/main/resources/res/'


def write(path, data):
    os.makedirs(os.path.dirname(OUT + path), exist_ok=True)
    with open(OUT + path, 'wb') as f:
        f.write(data)


def shorts(*v):
    return struct.pack('>%dh' % len(v), *v)


def png(w, h, pix):  # pix(x, y) -> (r, g, b, a); RGBA 8-bit PNG
    raw = b''.join(b'\0' + b''.join(bytes(pix(x, y)) for x in range(w)) for y in range(h))
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d))
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))


def plain(w, h, rgba):
    return png(w, h, lambda x, y: rgba)


CLEAR = (0, 0, 0, 0)

# ---- config, images, sound ----
write('config.cfg', '渠道名称#test\n发送地址#10086\n发送内容#test\nURL地址#http://localhost/\n客服电话#0\n'.encode('utf-8'))
write('logo.png', plain(120, 40, (32, 40, 64, 255)))
write('bg.png', plain(320, 240, (24, 28, 40, 255)))
write('effect/0.png', plain(3, 3, (224, 224, 240, 255)))   # snow flake / leaf
write('effect/1.png', plain(120, 24, (64, 40, 16, 255)))   # main-menu item bar
# tileset: tile 0 grass (with a faint grid so scrolling shows), tile 1 wall
write('map/0.png', png(32, 16, lambda x, y: (90, 80, 70, 255) if x >= 16 else
                      (50, 110, 50, 255) if x % 16 and y % 16 else (40, 95, 40, 255)))
MIDI = b'MThd' + struct.pack('>IHHH', 6, 0, 1, 96) + b'MTrk' + struct.pack('>I', 4) + b'\x00\xff\x2f\x00'
for name in ('menu', 'peace', 'battle', 'fail', 'peace1'):
    write('sound/%s.mid' % name, MIDI)


# ---- sprites (SpriteX 3.4 subset): one 16x16 region; every frame has one part and two boxes
# (box 0 hit (-12,-28,24,28) around the foot point, box 1 attack: the same, or the enemy's reach);
# every block is type 1, 70 ms a step. A spell (once) strikes at the start of each step with a box, so only
# its step 1, the first one shown, uses the boxed frame 0; its other steps use the same frame without boxes.
HIT = (-12, -28, 24, 28)


def sprite(sid, steps, rgb=None, frames=((-8, -16),), fmap={}, reach=HIT, once=False):
    b = struct.pack('>ibbi', 0x53505258, 34, 1, 1) + shorts(0, 0, 16, 16) + struct.pack('>i', len(frames) + once)
    for f, (dx, dy) in enumerate(frames + frames[:once]):
        boxes = b'' if once and f else shorts(*HIT) + shorts(*reach)
        b += struct.pack('>3i', 1, len(boxes) // 8, 0) + shorts(dy, dy + 16, dx, dx + 16, 0, dx, dy, 0) + boxes
    b += struct.pack('>i', len(steps))
    for k, n in enumerate(steps):
        fr = [0 if s == 1 else 1 for s in range(n)] if once else [fmap.get(k, 0)] * n
        b += struct.pack('>ibi', n, 1, 0) + b''.join(shorts(f, 70) for f in fr)
    write('animation/%d.sprite' % sid, b)
    write('animation/%d.png' % sid, plain(16, 16, rgb + (255,) if rgb else CLEAR))


SHOT = (250, 230, 60)
sprite(1, [8] * 34, (48, 80, 224))       # hero: layoutTable[0] blocks 0-32 + Animation(1,33,-1)
sprite(2, [8] * 4, (230, 120, 170))      # types 2/16 (妈妈)
sprite(3, [8] * 4, (240, 150, 40))       # types 9-12 (药剂商 = type 12, block 3)
sprite(5, [8] * 2, (150, 80, 200))       # types 20/21 (长老)
sprite(6, [8] * 4, (60, 200, 210))       # type 5 (艾玛): a0 {0,0,1,2}, a1 {3}
sprite(13, [8] * 20, (210, 40, 40), reach=(-40, -48, 80, 56))  # types 29, 37-41 (熊怪), attack range 38
sprite(19, [8] * 9, SHOT)                # arrows 180/181
for sid, n in ((28, 2), (29, 2), (38, 1), (39, 3)):  # spells 182-184, enemy shots 185-187
    sprite(sid, [8] * n, SHOT, once=True)
for sid, n in ((14, 5), (15, 3), (16, 3), (125, 2)):           # pairTable effects, banner/overlay
    sprite(sid, [8] * n)
# main menu: items 0-9 centred; block 7 (cursor) uses frame 1, left of the item bar
sprite(115, [1] * 10, (224, 192, 128), ((-8, -8), (-78, -8)), {7: 1})
sprite(116, [1, 1, 8, 1])                # in-game menu: block 2 step = tab 0..7
sprite(120, [1] * 10)                    # loading 0-2, HUD 3, statPairs 4-9
sprite(121, [1])                         # hero portrait
sprite(124, [1] * 3 + [6] * 8 + [1] * 8, (230, 190, 40))  # skill icons, items 0-47 (id%6 = step), 48-55


# ---- maps: one tileset (0); tile 1 + collision 0 (wall) on the border, tile 0 + 0xFF inside ----
def level_map(n, rows, cols):
    wall = [r in (0, rows - 1) or c in (0, cols - 1) for r in range(rows) for c in range(cols)]
    write('map/%d.map' % n, bytes([1, 0, rows, cols]) + bytes(wall) + bytes(rows * cols)
          + bytes(0 if w else 255 for w in wall))


level_map(0, 20, 25)
level_map(1, 15, 20)


def P(col, row):  # foot point in the middle of a cell
    return col * 16 + 8, row * 16 + 8


# ---- scene: count, camera target slot, peaceful, then 15-short records (slot = index) ----
def scene(n, actors):
    b = shorts(len(actors), 0, 0)
    for slot, (typ, (x, y), d, movie, item) in enumerate(actors):
        b += shorts(typ, slot, 7, 0, 0, -1, 0, movie, x, y, d, -1, item, 0, 0)
    write('scene/%d.scene' % n, b)


# ---- script: per slot a list of (condition row, command row) ----
def script(n, layers):
    b = shorts(len(layers))
    for rows in layers:
        b += shorts(len(rows))
        for cond, cmds in rows:
            b += shorts(len(cond), *cond) + shorts(len(cmds), *cmds)
    write('script/%d.script' % n, b)


# ---- dialog: entries (type 0 talk / 1 panel / 2 choice, markup triples, text) ----
def dialog(n, entries):
    b = shorts(len(entries))
    for typ, marks, text in entries:
        t = text.encode('utf-8')
        b += shorts(typ, len(marks), *sum(marks, ())) + struct.pack('>H', len(t)) + t
    write('dialog/%d.dialog' % n, b)


# ---- movie: per movie (ticks, [(actor slot, rows of 8 shorts)]) ----
def movie(n, movies):
    b = shorts(len(movies))
    for ticks, tracks in movies:
        b += shorts(ticks, len(tracks))
        for slot, rows in tracks:
            b += shorts(slot, len(rows)) + b''.join(shorts(*r) for r in rows)
    write('movie/%d.movie' % n, b)


# Level 0. The story runs on StoryProgress, which a save keeps: 0 talk to 妈妈, 1 the elder's gift, 2 done.
# ValueStore 0 is the save result. The last slot of each level is an invisible controller: its row runs once a
# load (music, screen effects), then hides it (cmd 6 mode 0).
EMMA = P(12, 7)
scene(0, [(0, P(12, 12), 3, -1, -1),    # 0 hero
          (2, P(4, 3), 3, -1, -1),      # 1 妈妈: talk, then Emma's cut-scene
          (20, P(8, 3), 3, -1, -1),     # 2 长老: choice, gift
          (12, P(12, 3), 3, -1, -1),    # 3 药剂商: shop
          (1, P(16, 3), 3, -1, -1),     # 4 save point (invisible)
          (1, P(23, 10), 0, -1, -1),    # 5 door to level 1 (invisible)
          (37, P(3, 17), 1, -1, -1),    # 6 熊怪 enemy (level 1: gold on a kill)
          (4, P(18, 15), 3, -1, 48),    # 7 pickup 精灵法杖
          (5, EMMA, 3, 0, -1),          # 8 艾玛: movie 0
          (1, P(12, 12), 0, -1, -1)])   # 9 controller
TALK, NEAR, ALWAYS, DEFEATED = 1, 0, 4, 2
V = lambda i, v: (9, i, 2, v)           # condition op: ValueStore[i] == v
S = lambda v, op: (5, v, op)            # condition op: StoryProgress.progress <op> v (1 >=, 2 ==)
script(0, [
    [],
    # talk; the camera pans to Emma (25) and follows her (24) through movie 0, pans back; 妈妈 steps aside (1)
    [((TALK, 1) + S(0, 2), (8, 10, 1, 0, 15, 25, 8, 24, 8, 3, 8) + EMMA + (3, 25, 0, 24, 0, 1, 1, 16, 0, 2)),
     ((TALK, 1) + S(1, 1), (1, 10, 1, 8))],
    [((TALK, 1) + S(1, 2), (2, 10, 2, 1, 10, 2, 2)),                             # question + choice
     ((ALWAYS, 1, 10, 0), (3, 7, 5, 1, 15, 10, 2, 3)),                           # "要礼物": item 5
     ((ALWAYS, 1, 10, 1), (1, 10, 2, 4)),                                        # "不要"
     ((TALK, 1) + S(2, 1), (1, 10, 2, 9))],
    [((TALK, 0), (1, 28, 3))],                                                   # shop group 3 (42-47)
    [((TALK, 0), (1, 27)),                                                       # save
     ((ALWAYS, 1) + V(0, 1), (2, 16, 0, 0, 10, 0, 5)),
     ((ALWAYS, 1) + V(0, 2), (2, 16, 0, 0, 10, 0, 6))],
    [((TALK, 0), (1, 2, 1) + P(5, 7) + (1,))],                                   # door -> level 1
    [((DEFEATED, 0), (2, 10, 6, 7, 6, 6, 0, 0))],                                # bear beaten: panel, then hidden
    [], [],
    [((ALWAYS, 0), (3, 17, 1, -1, 18, 2, 0, 6, 9, 0, 0))]])                      # peace.mid, title effect off
dialog(0, [(0, ((1, 3, 1), (1, 5, -1)), '你好，凯恩！艾玛正在找你呢。'),   # 0 妈妈
           (0, (), '年轻人，我这里有件礼物，你要吗？'),                     # 1 长老
           (2, ((0, 3, 0),), '要礼物不要'),                                  # 2 options 要礼物 / 不要
           (0, (), '拿去吧，卖掉也能换些金币。'),                           # 3
           (0, (), '好吧。'),                                                # 4
           (0, (), '游戏已保存。'),                                          # 5 hero
           (0, (), '保存失败。'),                                            # 6 hero
           (1, (), '击败了熊怪！'),                                          # 7 panel
           (0, (), '路上小心。'),                                            # 8 妈妈 again
           (0, (), '礼物已经给过你了。')])                                   # 9 长老 again
movie(0, [(40, [(8, [(0, 10, 0, 3) + EMMA + EMMA,                              # stand facing down
                     (10, 40, 1, 1) + EMMA + P(18, 7)])])])                    # walk right 6 tiles

# Level 1: arrival / respawn area; GameOverScreen respawns at (232,216) = cell (14,13), free.
scene(1, [(0, P(5, 7), 1, -1, -1),      # 0 hero
          (1, P(1, 7), 0, -1, -1),      # 1 door back to level 0
          (1, P(10, 10), 0, -1, -1)])   # 2 controller
script(1, [[],
           [((TALK, 0), (1, 2, 0) + P(20, 10) + (0,))],                        # door -> level 0
           [((ALWAYS, 0), (4, 17, 4, -1, 18, 0, 1, 18, 1, 5, 6, 2, 0, 0))]])      # peace1.mid, game-over fade off, rain
dialog(1, [])
movie(1, [])

for d, _, files in sorted(os.walk(OUT)):
    for f in sorted(files):
        p = os.path.join(d, f)
        print('%6d  %s' % (os.path.getsize(p), p[len(OUT):]))
