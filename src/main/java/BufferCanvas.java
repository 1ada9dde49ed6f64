import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BufferCanvas {
   public Image image;
   public Graphics graphics;
   public int width;
   public int height;
   public boolean visible;

   public final void clear() {
      if (this.graphics == null) {
         return;
      }
      this.graphics.setColor(0);
      this.graphics.fillRect(0, 0, this.width, this.height);
   }
}
