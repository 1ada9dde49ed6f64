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

}
