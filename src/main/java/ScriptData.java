public final class ScriptData {
   public static short[][][] conditions;
   public static short[][][] commands;

   public static void release() {
      conditions = null;
      commands = null;
      System.gc();
   }

   /**
    * Returns 0 before loading or after release. Once loaded, layer must be in range.
    */
   public static int getScriptCount(int layer) {
      if (conditions == null) {
         return 0;
      } else {
         return conditions[layer].length;
      }
   }
}
