public final class CharClassifier {
    public static int classify(int dx, int dy) {
        int angle = ShortTables.angleOf(dx, dy);
        if (32 <= angle && angle <= 96) return 3;
        if (96 < angle && angle <= 160) return 0;
        if (32 < angle && angle < 224) return 2;
        return 1;
    }
}
