import javax.microedition.lcdui.Graphics;

public final class Rain
{
    public static byte dropCount;
    public static short[] dropX;
    public static short[] dropY;
    public static byte[] dropColor;
    public static byte[] dropSpeed;
    public static byte[] dropLength;
    public static byte phase;
    public static boolean flashing;
    public static int flashFrame;
    public static boolean doubleFlash;
    public static final int[] flashColors;
    public static final int[] dropColors;
    
    static {
        Rain.dropCount = 30;
        Rain.phase = 0;
        Rain.dropX = new short[Rain.dropCount];
        Rain.dropY = new short[Rain.dropCount];
        Rain.dropColor = new byte[Rain.dropCount];
        Rain.dropSpeed = new byte[Rain.dropCount];
        Rain.dropLength = new byte[Rain.dropCount];
        Rain.flashing = false;
        Rain.doubleFlash = false;
        flashColors = new int[] { -1996488705, -1426063361 };
        dropColors = new int[] { -1428431909, -1145324613, 2004318071 };
    }
    
    public static final void start() {
        initDrops();
    }
    
    private static void initDrops() {
        Rain.phase = 1;
        for (int i = 0; i < Rain.dropCount; ++i) {
            Rain.dropX[i] = (short)(i * 8);
            Rain.dropY[i] = (short)(GameUtil.randomRange(0, 100) * GameConfig.screenHeight / 100);
            Rain.dropSpeed[i] = (byte)(10 + GameUtil.randomRange(0, 8));
            Rain.dropLength[i] = (byte)(7 + GameUtil.randomRange(0, 6));
            Rain.dropColor[i] = (byte)GameUtil.randomRange(0, 3);
        }
    }
    
    public static final byte render(final Graphics graphics) {
        if (Rain.phase != 1) {
            return Rain.phase;
        }
        graphics.setColor(-1428431909);
        for (int i = 0; i < Rain.dropCount; ++i) {
            Rain.dropY[i] += Rain.dropSpeed[i];
            final short[] dropX = Rain.dropX;
            final int n = i;
            dropX[n] -= Rain.dropLength[i];
            // wrap the drop back onto the screen
            while (Rain.dropY[i] < 0) {
                final short[] dropY = Rain.dropY;
                final int n2 = i;
                dropY[n2] += GameConfig.screenHeight;
            }
            while (Rain.dropY[i] > GameConfig.screenHeight) {
                final short[] dropY2 = Rain.dropY;
                final int n3 = i;
                dropY2[n3] -= GameConfig.screenHeight;
            }
            while (Rain.dropX[i] > GameConfig.screenWidth) {
                final short[] dropX2 = Rain.dropX;
                final int n4 = i;
                dropX2[n4] -= GameConfig.screenWidth;
            }
            while (Rain.dropX[i] < 0) {
                final short[] dropX3 = Rain.dropX;
                final int n5 = i;
                dropX3[n5] += GameConfig.screenWidth;
            }
            graphics.setColor(Rain.dropColors[Rain.dropColor[i]]);
            graphics.drawLine((int)Rain.dropX[i], (int)Rain.dropY[i], (int)Rain.dropX[i] - 7, (int)Rain.dropY[i] + 13);
        }
        // occasional lightning flash
        final int randomRange = GameUtil.randomRange(0, 70);
        if (randomRange == 1 && !Rain.flashing) {
            Rain.flashing = true;
            Rain.flashFrame = 0;
            Rain.doubleFlash = (GameUtil.randomRange(0, 3) == 0);
        }
        if (Rain.flashing) {
            final int flashFrame = Rain.flashFrame;
            Rain.flashFrame++;
            if (Rain.doubleFlash) {
                graphics.setColor(Rain.flashColors[0]);
                graphics.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
                Rain.flashing = false;
            }
            else if (flashFrame <= 1) {
                graphics.setColor(Rain.flashColors[flashFrame]);
                graphics.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
            }
            else {
                Rain.flashing = false;
            }
        }
        return Rain.phase; // PHASE_DROPPING
    }
}
