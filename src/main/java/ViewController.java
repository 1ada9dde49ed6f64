/**
 * Keeps the camera centred on a followed actor while staying inside the map. setViewOffset clamps
 * a desired centre, then derives the top-left camera position and three centred bounds regions.
 * refresh reapplies this for the followed actor on each call, and followActor chooses or clears
 * that actor.
 */
public final class ViewController {
    public static Actor followed;

    public static void refresh() {
        if (followed == null) {
            return;
        }
        setViewOffset(followed.getX(), followed.getY());
    }

    public static void followActor(int actorId) {
        // A negative id clears the target, so later refresh calls leave the camera alone.
        follow(actorId < 0 ? null : ActorList.findActor(actorId));
    }

    private static void follow(Actor actor) {
        if (actor != null) {
            setViewOffset(actor.getX(), actor.getY());
            // Switching to an actor also rebuilds the tile buffer at the new camera position;
            // clearing the target leaves both as they were.
            TileBufferRenderer.updateBuffer(GameManager.cameraX, GameManager.cameraY, true);
        }
        followed = actor;
    }

    public static void setViewOffset(int viewX, int viewY) {
        // Example with halfScreenWidth 120 and a 1000-pixel-wide map: x 50 clamps to 120 (cameraX
        // 0), and x 950 clamps to 880 (cameraX 760).
        if (viewY < GameConfig.halfScreenHeight) {
            viewY = GameConfig.halfScreenHeight;
        } else if (viewY > GameMap.mapHeightPx - GameConfig.halfScreenHeight) {
            viewY = GameMap.mapHeightPx - GameConfig.halfScreenHeight;
        }
        if (viewX < GameConfig.halfScreenWidth) {
            viewX = GameConfig.halfScreenWidth;
        } else if (viewX > GameMap.mapWidthPx - GameConfig.halfScreenWidth) {
            viewX = GameMap.mapWidthPx - GameConfig.halfScreenWidth;
        }
        // On any axis where the map is no larger than the screen, the view is centred on the map,
        // overriding the clamp above.
        if (GameMap.mapWidthPx <= GameConfig.screenWidth) {
            viewX = GameMap.mapWidthPx >> 1;
        }
        if (GameMap.mapHeightPx <= GameConfig.screenHeight) {
            viewY = GameMap.mapHeightPx >> 1;
        }
        GameManager.cameraX = viewX - GameConfig.halfScreenWidth;
        GameManager.cameraY = viewY - GameConfig.halfScreenHeight;
        GameManager.screenBounds.setRegion(viewX, viewY, GameConfig.screenWidth, GameConfig.screenHeight);
        GameManager.activeBounds.setRegion(viewX, viewY, GameConfig.screenWidth * 2, GameConfig.screenHeight * 2);
        GameManager.visibleBounds.setRegion(viewX, viewY, GameConfig.screenWidth + GameConfig.halfTileWidth,
                GameConfig.screenHeight + GameConfig.halfTileHeight);
    }
}
