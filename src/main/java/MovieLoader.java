import java.io.DataInputStream;

public final class MovieLoader {
   public static final void loadMovies(int levelId) {
      try {
         DataInputStream input = GameIO.openStream(GameConfig.getMoviePath(levelId));
         // When the file cannot be opened, the previous movie tables stay as they were.
         if (input == null) {
            return;
         }

         // All values are big-endian signed shorts: movie count, then per movie its length and
         // cast count. Per cast member come an actor id, a row count, and rows of 8 shorts.
         MovieData.movieCount = input.readShort();
         // The tables are replaced before reading. A read failure leaves them partly filled, with
         // movieCount already set.
         MovieData.lengths = new short[MovieData.movieCount];
         MovieData.castCounts = new short[MovieData.movieCount];
         MovieData.castIds = new short[MovieData.movieCount][];
         MovieData.rowCounts = new short[MovieData.movieCount][];
         MovieData.rows = new short[MovieData.movieCount][][][];

         for (int index = 0; index < MovieData.movieCount; index++) {
            MovieData.lengths[index] = input.readShort();
            short castCount = input.readShort();
            MovieData.castCounts[index] = castCount;
            MovieData.castIds[index] = new short[castCount];
            MovieData.rowCounts[index] = new short[castCount];
            MovieData.rows[index] = new short[castCount][][];

            for (int cast = 0; cast < castCount; cast++) {
               short actorId = input.readShort();
               MovieData.castIds[index][cast] = actorId;
               short rowCount = input.readShort();
               MovieData.rowCounts[index][cast] = rowCount;
               MovieData.rows[index][cast] = new short[rowCount][8];

               for (int row = 0; row < rowCount; row++) {
                  for (int col = 0; col < 8; col++) {
                     short value = input.readShort();
                     MovieData.rows[index][cast][row][col] = value;
                  }
               }
            }
         }

         input.close();
      } catch (Exception ex) {
         ex.printStackTrace();
      }
   }

   /**
    * Resets the count so callers that loop to movieCount stop touching the nulled arrays.
    */
   public static final void unloadMovies() {
      MovieData.movieCount = 0;
      MovieData.lengths = null;
      MovieData.castCounts = null;
      MovieData.castIds = null;
      MovieData.rowCounts = null;
      MovieData.rows = null;
   }
}
