/*
 * Loads bundled resources: images through the platform image factory, and binary data by reading a
 * whole resource into memory and returning a DataInputStream over that byte array. Both methods
 * return null instead of throwing when loading fails, so callers must check for null.
 */
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

public final class GameIO
{
    public static final Image loadImage(final String s) {
        try {
            return Image.createImage(s);
        }
        catch (Exception ex) {
            return null;
        }
    }
    
    public static final DataInputStream openStream(final String str) {
        try {
            // The lookup goes through Class.getResourceAsStream of String's class, and a null
            // result means no such resource.
            final InputStream resourceAsStream = str.getClass().getResourceAsStream(str);
            if (resourceAsStream == null) {
                return null;
            }
            DataInputStream dataInputStream = new DataInputStream(resourceAsStream);
            // measure the resource length by skipping through it, then read it whole
            int i = 0;
            if (dataInputStream.markSupported()) {
                dataInputStream.mark(Integer.MAX_VALUE);
                int n = 10000;
                // The loop ends at the first skip that returns fewer than 10000 bytes, leaving i
                // as the total skipped; a 23000-byte resource skips 10000, 10000 and 3000, giving
                // i = 23000.
                while (n == 10000) {
                    n = dataInputStream.skipBytes(10000);
                    i += n;
                }
                // Rewinds to the mark so the same stream can be read from the start.
                dataInputStream.reset();
            }
            else {
                int n2 = 10000;
                while (n2 == 10000) {
                    n2 = dataInputStream.skipBytes(10000);
                    i += n2;
                }
                // Without mark support the stream cannot be rewound, so it is closed and the
                // resource is opened again.
                dataInputStream.close();
                dataInputStream = new DataInputStream(str.getClass().getResourceAsStream(str));
            }
            final byte[] b = new byte[i];
            dataInputStream.readFully(b);
            dataInputStream.close();
            // Callers read from memory; the source stream is already closed.
            return new DataInputStream(new ByteArrayInputStream(b));
        }
        catch (Exception ex) {
            ex.printStackTrace();
            System.out.println(new StringBuffer("[ERROR]: GameIO->getDataInputStream(): file=").append(str).toString());
            return null;
        }
    }
}
