/*
 * Shared static helpers: bounded random numbers and percentage rolls from one Random, clock and
 * date strings from one Calendar, and overlap tests for rectangles and points.
 */
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public final class GameUtil {
    public static final Random random;
    public static Calendar calendar;

    static {
        random = new Random();
        calendar = Calendar.getInstance();
    }

    public static final int randomBelow(int i) {
        if (i == 0) {
            return 0;
        }
        // The unsigned shift clears the sign bit, so the remainder is never negative; an i of zero
        // returns 0 instead of dividing by zero.
        return (random.nextInt() >>> 1) % i;
    }

    public static final int randomRange(int min, int max) {
        // Max is exclusive: randomRange(3, 7) draws randomBelow(4), which gives 0..3, so the
        // result is 3..6; equal bounds return min.
        return randomBelow(max - min) + min;
    }

    public static final boolean rollPercent(int i) {
        return rollChance(i, 100);
    }

    /**
     * True with odds of limit out of scale; limits of 0 or less never succeed and limits at or
     * above scale always do.
     */
    private static boolean rollChance(int limit, int scale) {
        if (limit <= 0) {
            return false;
        } else if (limit >= scale) {
            return true;
        } else if ((random.nextInt() >>> 1) % scale < limit) {
            return true;
        } else {
            return false;
        }
    }

    public static final String currentTime() {
        // Both clock methods set the shared calendar to the current moment before reading it.
        calendar.setTime(new Date());
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        // Each field is zero-padded, so the result is 09:05:07 rather than 9:5:7.
        return new StringBuffer(String.valueOf((hour < 10 ? new StringBuffer("0") : new StringBuffer()).append(hour).toString())).append(":").append((minute < 10 ? new StringBuffer("0") : new StringBuffer()).append(minute).toString()).append(":").append((second < 10 ? new StringBuffer("0") : new StringBuffer()).append(second).toString()).toString();
    }

    public static final String currentDate() {
        calendar.setTime(new Date());
        // MONTH counts from zero, hence the +1 before the suffix characters.
        return new StringBuffer(String.valueOf(calendar.get(Calendar.MONTH) + 1)).append("\u6708").append(calendar.get(Calendar.DAY_OF_MONTH)).append("\u65e5").toString();
    }

    public static boolean rectsIntersect(Rect r1, Rect r2) {
        if (r1 == null || r2 == null) {
            return false;
        }
        // The comparisons are strict, so rectangles that only share an edge still count as
        // intersecting.
        if ((r2.y + r2.height < r1.y) || (r2.y > r1.y + r1.height)) {
            return false;
        }
        if ((r2.x + r2.width < r1.x) || (r2.x > r1.x + r1.width)) {
            return false;
        }
        return true;
    }

    public static final boolean pointInRect(int px, int py, Bounds rect) {
        return pointInRect(px, py, rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Corners may be given in either order and edges are inclusive: with x1 10 and x2 0, px 5 is
     * inside and px 11 is not.
     */
    public static final boolean pointInRect(int px, int py, int x1, int y1,
            int x2, int y2) {
        if (x1 > x2) {
            if (px > x1 || px < x2) {
                return false;
            }
        } else if (px < x1 || px > x2) {
            return false;
        }
        if (y1 > y2) {
            if (py > y1 || py < y2) {
                return false;
            }
        } else if (py < y1 || py > y2) {
            return false;
        }

        return true;
    }

}
