import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

public final class SaveManager {
   public static String recordStoreName = "SJCMZRMS";
   public static int recordId = 1;

   public static final boolean saveState() {
      try {
         ByteArrayOutputStream buffer = new ByteArrayOutputStream();
         DataOutputStream out = new DataOutputStream(buffer);
         Actor hero = GameManager.getHero();
         // The record layout is the level byte, then each array as a one-byte count followed by
         // shorts. loadState must read it back in the same order.
         out.writeByte(GameCanvas.levelId);
         // Counts go through readByte on load, so an array longer than 127 would come back
         // negative and be skipped.
         out.writeByte(hero.state.length);

         int i;
         for(i = 0; i < hero.state.length; ++i) {
            out.writeShort(hero.state[i]);
         }

         out.writeByte(hero.stats.length);

         for(i = 0; i < hero.stats.length; ++i) {
            out.writeShort(hero.stats[i]);
         }

         out.writeByte(QuickBar.itemCounts.length);

         for(i = 0; i < QuickBar.itemCounts.length; ++i) {
            out.writeShort(QuickBar.itemCounts[i]);
         }

         out.writeByte(ItemSlots.slots.length);

         for(i = 0; i < ItemSlots.slots.length; ++i) {
            out.writeShort(ItemSlots.slots[i]);
         }

         out.writeByte(Inventory.entries.length);

         for(i = 0; i < Inventory.entries.length; ++i) {
            out.writeShort(Inventory.entries[i][0]);
            out.writeShort(Inventory.entries[i][1]);
         }

         out.writeShort(StoryProgress.progress);
         boolean saved = writeRecord(recordStoreName, recordId, buffer.toByteArray());
         out.close();
         buffer.close();
         return saved;
      } catch (Exception e) {
         e.printStackTrace();
         return false;
      }
   }

   public static boolean writeRecord(String storeName, int id, byte[] data) {
      RecordStore store = null;
      try {
         if ((store = RecordStore.openRecordStore(storeName, true)) == null) {
            return false;
         } else {
            // pad the store with placeholder records until the target id exists
            for(; store.getNumRecords() < id; store.addRecord(new byte[1], 0, 1)) {
               ;
            }

            store.setRecord(id, data, 0, data.length);
            store.closeRecordStore();
            return true;
         }
      } catch (Exception e) {
         e.printStackTrace();
         try {
            if (store != null) {
               store.closeRecordStore();
            }
         } catch (Exception ex) {
         }
         return false;
      }
   }

   public static final boolean loadState() {
      try {
         byte[] data;
         if ((data = readRecord(recordStoreName, recordId)) == null) {
            return false;
         } else {
            DataInputStream in;
            GameState.savedLevel = (in = new DataInputStream(new ByteArrayInputStream(data))).readByte();
            Hero player;
            GameState.savedHero = player = EntityFactory.createHero();
            byte attrCount;
            short[] attrs = new short[attrCount = in.readByte()];

            short n;
            for(n = 0; n < attrCount; ++n) {
               attrs[n] = in.readShort();
            }

            player.loadState(attrs);
            // The saved position comes from hero state entries 8 and 9 once loadState has applied
            // them.
            GameState.savedX = player.state[8];
            GameState.savedY = player.state[9];
            n = in.readByte();

            short i;
            for(i = 0; i < n; ++i) {
               player.stats[i] = in.readShort();
            }

            n = in.readByte();

            for(i = 0; i < n; ++i) {
               // Saved counts index the current arrays directly. A larger count throws midway,
               // leaving earlier fields already overwritten before false is returned.
               QuickBar.itemCounts[i] = in.readShort();
            }

            n = in.readByte();

            for(i = 0; i < n; ++i) {
               ItemSlots.slots[i] = in.readShort();
            }

            n = in.readByte();

            for(i = 0; i < n; ++i) {
               Inventory.entries[i][0] = in.readShort();
               Inventory.entries[i][1] = in.readShort();
            }

            GameState.savedProgress = in.readShort();
            in.close();
            return true;
         }
      } catch (Exception e) {
         e.printStackTrace();
         return false;
      }
   }

   public static byte[] readRecord(String storeName, int id) {
      try {
         RecordStore store;
         // The store is opened with create set, so even a lookup creates an empty store. The id is
         // assumed present whenever the count reaches it.
         if ((store = RecordStore.openRecordStore(storeName, true)) != null && store.getNumRecords() >= id) {
            byte[] record = store.getRecord(id);
            store.closeRecordStore();
            return record;
         } else {
            return null;
         }
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   public static final boolean hasSave() {
      return readRecord(recordStoreName, recordId) != null;
   }
}
