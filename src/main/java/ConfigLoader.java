import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public final class ConfigLoader {
   public static String configPath = "/res/config.cfg";
   public static String settingOne = null;
   public static String settingTwo = null;
   public static String settingThree = null;
   public static String settingFour = null;

   public static void loadConfig() {
      String text = readConfigText();
      int channelIdx = text.indexOf("渠道名称#");
      int addressIdx = text.indexOf("发送地址#");
      int contentIdx = text.indexOf("发送内容#");
      int urlIdx = text.indexOf("URL地址#");
      int phoneIdx = text.indexOf("客服电话#");
      // each value follows its key; the offsets are the key lengths
      text.substring(channelIdx + 5, addressIdx).trim();
      settingOne = text.substring(addressIdx + 5, contentIdx).trim();
      settingTwo = text.substring(contentIdx + 5, urlIdx).trim();
      settingThree = text.substring(urlIdx + 6, phoneIdx).trim();
      settingFour = text.substring(phoneIdx + 5).trim();
   }

   private static String readConfigText() {
      String result = null;

      try {
         InputStream in;
         if ((in = configPath.getClass().getResourceAsStream(configPath)) == null) {
            return null;
         } else {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            int b;
            while((b = in.read()) != -1) {
               buffer.write(b);
            }

            byte[] bytes = buffer.toByteArray();
            result = (new String(bytes, "UTF-8")).trim();
            buffer.close();
            in.close();
            return result;
         }
      } catch (Exception e) {
         e.printStackTrace();
         return result;
      }
   }
}
