/*
 * Reads a scene file of big-endian shorts: a three-value header, then one 15-value record per
 * entity. The first record loads into the hero; each later one creates an actor and appends it to
 * ActorList. Any exception is printed and swallowed, so a truncated file keeps whatever entities
 * were read before the failure.
 */
import java.io.DataInputStream;

public final class SceneLoader {

    public static final void loadScene(int levelId) {
        try {
            DataInputStream input = GameIO.openStream(GameConfig.getScenePath(levelId));
            if (input != null) {
                SceneState.recordCount = input.readShort();
                SceneState.cameraTarget = input.readShort();
                SceneState.peaceful = input.readShort() != 0;

                short[] heroData = new short[15];
                for (int i = 0; i < heroData.length; i++) {
                    heroData[i] = input.readShort();
                }
                GameManager.hero.loadState(heroData);

                // record 0 belongs to the hero, the rest are spawned entities
                for (int i = 1; i < SceneState.recordCount; i++) {
                    short[] entityData = new short[15];
                    for (int j = 0; j < entityData.length; j++) {
                        entityData[j] = input.readShort();
                    }

                    // The first value of each record selects the entity type.
                    Actor actor = EntityFactory.createEntity(entityData[0]);
                    actor.loadState(entityData);
                    ActorList.addActor(actor);
                }

                // Moves scanStart past the loaded records, so spawnShot searches for slots after
                // them.
                ActorList.resetIndices(SceneState.recordCount);

                input.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void unloadScene() {
        SceneState.reset();
    }
}
