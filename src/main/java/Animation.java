/*
 * Plays block `block` of the sprite in EntityCache slot `sheet`: each draw renders the current
 * frame, advances the track, and counts one finished pass whenever advance leaves track.active
 * set.
 */
import javax.microedition.lcdui.Graphics;

/**
 * 自己播放的一段动画：EntityCache 中 sheet 号精灵的 block 号动画块，播 loops 遍（-1 = 一直循环）。
 * 构造后即开始播放。
 */
public final class Animation {
	private final int sheet, block, loops;
	private final TrackState track = new TrackState();
	private int done;

	public Animation(int sheet, int block, int loops) {
		this.sheet = sheet;
		this.block = block;
		this.loops = loops;
	}

	public final void draw(Graphics g, int x, int y) {
		if (isFinished())
			return;
		SpriteData sd = EntityCache.getSlot(sheet);
		sd.drawFrame(g, block, track.index, x, y);
		sd.advance(block, track);
		if (track.active) {
			done++;
			track.active = false;
		}
	}

	public final boolean isFinished() {
		// Zero or negative loops never finish, so -1 repeats forever.
		return loops > 0 && done >= loops;
	}

	public final void play() {
		track.deactivate();
		done = 0;
	}
}
