/**
 * Maps the angle ShortTables.angleOf gives for (dx, dy) to one of four sector codes, 0 to 3.
 */
public final class DirectionClassifier {
    public static int classify(int dx, int dy) {
        int angle = ShortTables.angleOf(dx, dy);
        if (45 <= angle && angle <= 135) return 3;
        if (135 < angle && angle <= 225) return 0;
        if (45 < angle && angle < 315) return 2;
        return 1;
    }
}
