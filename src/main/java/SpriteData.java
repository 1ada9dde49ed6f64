/*
 * Loads a binary animation set and its sheet image, then draws and steps its animations. Sprites
 * are source rectangles on the sheet; frames place sprites as parts and carry boxes and points;
 * blocks list a frame per step, with optional durations and a code used as a transform. drawFrame
 * renders one step of a block, advance moves a TrackState through a block's steps, and getBounds
 * reads a frame's boxes.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SpriteData {
    // resulting region transform, indexed by [part flags][block transform]
    public static final int[][] TRANSFORM_TABLE = {
            { 0, 1, 2, 3, 4, 5, 6, 7 }, { 1, 0, 3, 2, 5, 4, 7, 6 },
            { 2, 3, 0, 1, 6, 7, 4, 5 }, { 3, 2, 1, 0, 7, 6, 5, 4 },
            { 4, 6, 5, 7, 0, 2, 1, 3 }, { 5, 7, 4, 6, 1, 3, 0, 2 },
            { 6, 4, 7, 5, 2, 0, 3, 1 }, { 7, 5, 6, 4, 3, 1, 2, 0 } };
    public int frameCount = 0;
    /**
     * Each frame row holds its length, its part, box and point counts, and four more shorts from
     * the file at 4..7. Then come 4 shorts per part (sprite index, x, y, flags), 4 per box (x, y,
     * width, height) and 2 per point.
     */
    public short[][] frames = null;
    public int spriteCount = 0;
    /**
     * Each sprite row holds the x, y, width and height of a region of the sheet.
     */
    public short[][] sprites = null;
    public Image sheet = null;
    public int blockCount = 0;
    /**
     * Each block row holds its length, step count, type and code, then a frame index for each
     * step, followed by a duration only when the type is 1.
     */
    public short[][] blocks = null;

    private SpriteData(String dataPath, String imagePath) {
        // Data loads before the image; both loaders print and swallow failures, so a failed load
        // leaves the fields at their defaults or partly filled.
        loadData(dataPath);
        loadImage(imagePath);
    }

    public SpriteData(int spriteId) {
        this(GameConfig.getSpritePath(spriteId),
                GameConfig.getSpriteImagePath(spriteId));
    }

    private void loadData(String path) {
        try {
            InputStream in = path.getClass().getResourceAsStream(path);
            DataInputStream data = new DataInputStream(in);
            // The header must match a fixed magic int, a version byte and a flag byte with its low
            // bit set; any mismatch throws into the catch below before any table is filled.
            if (data.readInt() != 1397772888) {
                throw new Exception("invalid format\n");
            }
            if (data.readByte() != 34) {
                throw new Exception("version no matching\n");
            }
            if ((data.readByte() & 1) != 1) {
                throw new Exception("byte sequence error\n");
            }
            this.spriteCount = data.readInt();
            this.sprites = new short[this.spriteCount][4];

            int i;
            for (i = 0; i < this.spriteCount; ++i) {
                this.sprites[i][0] = data.readShort();
                this.sprites[i][1] = data.readShort();
                this.sprites[i][2] = data.readShort();
                this.sprites[i][3] = data.readShort();
            }

            this.frameCount = data.readInt();
            this.frames = new short[this.frameCount][];

            for (i = 0; i < this.frameCount; ++i) {
                int partCount = data.readInt();
                int boxCount = data.readInt();
                int pointCount = data.readInt();
                // Row size in shorts: 2 parts, 1 box and 3 points give 8 + 8 + 4 + 6 = 26.
                int length = 8 + partCount * 4 + boxCount * 4 + pointCount * 2;
                this.frames[i] = new short[length];
                this.frames[i][0] = (short) length;
                this.frames[i][1] = (short) partCount;
                this.frames[i][2] = (short) boxCount;
                this.frames[i][3] = (short) pointCount;
                this.frames[i][4] = data.readShort();
                this.frames[i][5] = data.readShort();
                this.frames[i][6] = data.readShort();
                this.frames[i][7] = data.readShort();
                int offset = 8;

                int j;
                for (j = 0; j < partCount; ++j) {
                    this.frames[i][0 + offset] = data.readShort();
                    this.frames[i][1 + offset] = data.readShort();
                    this.frames[i][2 + offset] = data.readShort();
                    this.frames[i][3 + offset] = data.readShort();
                    offset += 4;
                }

                for (j = 0; j < boxCount; ++j) {
                    this.frames[i][0 + offset] = data.readShort();
                    this.frames[i][1 + offset] = data.readShort();
                    this.frames[i][2 + offset] = data.readShort();
                    this.frames[i][3 + offset] = data.readShort();
                    offset += 4;
                }

                for (j = 0; j < pointCount; ++j) {
                    this.frames[i][0 + offset] = data.readShort();
                    this.frames[i][1 + offset] = data.readShort();
                    offset += 2;
                }
            }

            this.blockCount = data.readInt();
            this.blocks = new short[this.blockCount][];

            for (i = 0; i < this.blockCount; ++i) {
                int stepCount = data.readInt();
                int type;
                int length;
                if ((type = data.readByte()) == 1) {
                    // Type 1 stores frame and duration pairs, so 5 steps need 4 + 10 = 14 shorts;
                    // other types store only frames.
                    length = 4 + stepCount * 2;
                } else {
                    length = 4 + stepCount;
                }

                this.blocks[i] = new short[length];
                this.blocks[i][0] = (short) length;
                this.blocks[i][1] = (short) stepCount;
                this.blocks[i][2] = (short) type;
                // The code is read as an int but kept as a short; drawFrame uses it as a column of
                // the transform table, so it must lie in 0..7.
                this.blocks[i][3] = (short) data.readInt();
                int offset = 4;
                int j;
                if (type == 1) {
                    for (j = 0; j < stepCount; ++j) {
                        this.blocks[i][offset] = data.readShort();
                        this.blocks[i][offset + 1] = data.readShort();
                        offset += 2;
                    }
                } else {
                    for (j = 0; j < stepCount; ++j) {
                        this.blocks[i][offset] = data.readShort();
                        ++offset;
                    }
                }
            }

            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadImage(String path) {
        try {
            this.sheet = Image.createImage(path);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private int getBlockCode(int block) {
        return this.blocks[block][3];
    }

    public final void drawFrame(Graphics gr, int block, int step, int x,
            int y) {
        // For each part, the block code mirrors or rotates the part's offset around (x, y), and
        // TRANSFORM_TABLE combines the part's flags with the code into the transform passed to
        // drawRegion; flag bit 4 swaps the drawn width and height.
        int transform = this.getBlockCode(block);
        int frame = this.getFrame(block, step);
        int partCount = this.getPartCount(frame);
        int offset = 8;

        for (int i = 0; i < partCount; ++i) {
            short spriteIndex = this.frames[frame][0 + offset];
            int drawX = this.frames[frame][1 + offset] + x;
            int drawY = this.frames[frame][2 + offset] + y;
            short partFlags = this.frames[frame][3 + offset];
            short srcX = this.sprites[spriteIndex][0];
            short srcY = this.sprites[spriteIndex][1];
            short srcWidth = this.sprites[spriteIndex][2];
            short srcHeight = this.sprites[spriteIndex][3];
            short drawnWidth;
            short drawnHeight;
            if ((partFlags & 4) != 0) {
                drawnWidth = srcHeight;
                drawnHeight = srcWidth;
            } else {
                drawnWidth = srcWidth;
                drawnHeight = srcHeight;
            }

            short height = drawnHeight;
            int dx = x - drawX;
            int dy = y - drawY;
            // Part flags index the table's rows, so they must lie in 0..7 as well.
            int regionTransform = TRANSFORM_TABLE[partFlags][transform];
            switch (transform) {
            case 1:
                drawY = y - (height - dy);
                break;
            case 2:
                // Horizontal mirror: a part at offset +5 with width 10, drawn at x 100, would
                // start at 105; dx is -5, so drawX becomes 100 - 15 = 85, spanning 85..95, the
                // reflection of 105..115 about x 100.
                drawX = x - (drawnWidth - dx);
                break;
            case 3:
                drawX = x - (drawnWidth - dx);
                drawY = y - (height - dy);
                break;
            case 4:
                drawX = x - dy;
                drawY = y - dx;
                break;
            case 5:
                drawX = x - (height - dy);
                drawY = y - dx;
                break;
            case 6:
                drawX = x - dy;
                drawY = y - (drawnWidth - dx);
                break;
            case 7:
                drawX = x - (height - dy);
                drawY = y - (drawnWidth - dx);
                break;
            }

            // Anchor 20 is TOP plus LEFT, so drawX and drawY give the region's top-left corner.
            gr.drawRegion(this.sheet, srcX, srcY, srcWidth, srcHeight, regionTransform,
                    drawX, drawY, 20);
            offset += 4;
        }

    }

    public final int getFrame(int block, int step) {
        // Type 1 blocks interleave durations, so step s sits at 4 + 2s; other blocks store it at 4
        // + s.
        return this.isDouble(block) ? this.blocks[block][4 + step * 2]
                : this.blocks[block][4 + step];
    }

    public final int getDurationFrames(int block, int step) {
        int duration = this.getStepDuration(block, step);
        int delay = (int) GameCanvas.frameDelay;

        // Turns a duration into ticks of GameCanvas.frameDelay, which must not be zero: with a
        // delay of 60, a duration of 250 gives 4 and 280 gives 5.
        int count = duration / delay;
        // round up when the remainder is more than half a frame
        if (duration % delay > delay / 2) {
            ++count;
        }

        return count;
    }

    private int getPartCount(int frame) {
        return this.frames[frame][1];
    }

    public final void advance(int block, TrackState state) {
        // A negative block leaves the state untouched. The count rises before the test, so a step
        // lasting n ticks moves on during the nth call; passing the last step calls activate on
        // the state.
        if (block >= 0) {
            ++state.count;
            int duration = this.getDurationFrames(block, state.index);
            if (state.count >= duration) {
                state.count = 0;
                int stepCount = this.getStepCount(block);
                ++state.index;
                if (state.index >= stepCount) {
                    state.activate();
                }
            }
        }
    }

    private int getStepCount(int block) {
        return this.blocks[block][1];
    }

    private boolean isDouble(int block) {
        return this.blocks[block][2] == 1;
    }

    private int getStepDuration(int block, int step) {
        // Blocks without durations report 100000 for every step, which at a delay of 60 holds one
        // frame for 1667 ticks.
        return this.isDouble(block) ? this.blocks[block][4 + step * 2 + 1]
                : 100000;
    }

    private int getBoxCount(int frame) {
        return this.frames[frame][2];
    }

    private boolean hasBoxes(int frame) {
        return this.getBoxCount(frame) >= 1;
    }

    /**
     * Boxes follow the part entries, so box 1 of a frame with 2 parts starts at 8 + 8 + 4 = 20;
     * each rejected case returns false and leaves rect unchanged.
     */
    public final boolean getBounds(Rect rect, int frame, int box) {
        if (rect == null) {
            return false;
        } else if (frame < 0) {
            return false;
        } else if (!this.hasBoxes(frame)) {
            return false;
        } else if (box >= 0 && box < this.frames[frame][2]) {
            int offset = 8 + this.frames[frame][1] * 4 + box * 4;
            rect.x = this.frames[frame][offset++];
            rect.y = this.frames[frame][offset++];
            rect.width = this.frames[frame][offset++];
            rect.height = this.frames[frame][offset];
            return true;
        } else {
            return false;
        }
    }

    public final int getSpan(int frame) {
        // The result is the difference of the two shorts stored at positions 6 and 7 of the frame
        // header.
        short start = this.frames[frame][6];
        short end = this.frames[frame][7];
        return end - start;
    }
}
