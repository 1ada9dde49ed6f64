public final class ViewController {
    public static Actor currentDialog;

    public static void refresh() {
        if (currentDialog == null) {
            return;
        }
        setViewOffset(currentDialog.getX(), currentDialog.getY());
    }

    public static void showDialogById(int objectId) {
        setDialog(objectId < 0 ? null : ActorList.findActor(objectId));
    }

    private static void setDialog(Actor dialog) {
        if (dialog != null) {
            setViewOffset(dialog.getX(), dialog.getY());
            TileBufferRenderer.updateBuffer(GameManager.cameraX, GameManager.cameraY, true);
        }
        currentDialog = dialog;
    }

    public static void setViewOffset(int viewX, int viewY) {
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
        if (GameMap.mapWidthPx <= GameConfig.screenWidth) {
            viewX = GameMap.mapWidthPx >> 1;
        }
        if (GameMap.mapHeightPx <= GameConfig.screenHeight) {
            viewY = GameMap.mapHeightPx >> 1;
        }
        GameManager.cameraX = viewX - GameConfig.halfScreenWidth;
        GameManager.cameraY = viewY - GameConfig.halfScreenHeight;
        GameManager.tempListA.setRegion(viewX, viewY, GameConfig.screenWidth, GameConfig.screenHeight);
        GameManager.tempListB.setRegion(viewX, viewY, GameConfig.screenWidth * 2, GameConfig.screenHeight * 2);
        GameManager.tempListC.setRegion(viewX, viewY, GameConfig.screenWidth + GameConfig.halfTileWidth,
                GameConfig.screenHeight + GameConfig.halfTileHeight);
    }
}
