/**
 * Tracks an active flag, a step index and a frame count within that step. activate and deactivate
 * restart at step 0, and begin jumps to a given step.
 */
public final class TrackState {
    public boolean active;
    public short index;
    public short count;

    public final void deactivate() {
        count = 0;
        index = 0;
        active = false;
    }

    public final void activate() {
        count = 0;
        index = 0;
        active = true;
    }

    /** 本步刚开始（第 n 步的第一帧） */
    public final boolean isTriggered(int n) {
        return index == n && count == 0;
    }

    /**
     * Returns the active flag unchanged, so this is true while the track runs.
     */
    public final boolean isFinished() {
        return active;
    }

    public final void begin(int track) {
        active = true;
        index = (short) track;
        count = 0;
    }
}
