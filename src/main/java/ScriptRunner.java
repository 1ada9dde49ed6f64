/*
 * Runs an actor's script, stored as a stream of short command codes, and pauses whenever a command
 * needs time to play out. update gives priority, in this order, to pending moves, to actions
 * waiting for their animation to end, and to a frame delay. Only when all three are clear does
 * runScript resume from scriptStep and scriptOffset, which persist between calls. runScript
 * returns false to yield and true when the script ends; update then clears the script, finishes
 * the actor's script object and pops the state stack. Commands that open another scene push a
 * state on StateStack and yield.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ScriptRunner {
    /**
     * The actor whose script runs. Its getScriptId picks the row in ScriptData.commands, and it is
     * set to null when the script ends.
     */
    public static Actor currentRole;

    public static int scriptId;

    /**
     * While this is positive, update only advances actors and the view. Nothing in this class
     * changes it.
     */
    public static int pendingMoves;

    /**
     * Parallel with pendingActions: entry i there holds, as a string, the action to restore on
     * actor i once its track finishes.
     */
    public static Vector pendingActors = new Vector();

    public static Vector pendingActions = new Vector();

    /**
     * Set by command 26 and counted down one per update before the script resumes.
     */
    public static int delayTicks = 0;

    public static int scriptStep;

    /**
     * Index of the next command code. It starts at 1 because commands[0] holds the command count.
     */
    public static int scriptOffset;

    /**
     * Only resets the script position. Pending actors, pending actions and delayTicks are left as
     * they are.
     */
    public static void start(Actor role, int id) {
        currentRole = role;
        scriptId = id;
        scriptStep = 0;
        scriptOffset = 1;
    }

    public static void render(Graphics graphics) {
        // Scripts run over the map, so the world view is what gets drawn.
        WorldView.renderFrame(graphics);
    }

    public static void update() {
        if (pendingMoves > 0) {
            // Each frame with moves pending: cull, tick the moving actors, refresh the view,
            // redraw the tile buffer at the camera, then rebuild the sprite index.
            ActorList.cullActors();
            updateActors();
            ViewController.refresh();
            TileBufferRenderer.updateBuffer(GameManager.cameraX, GameManager.cameraY, true);
            SpriteIndex.rebuildSpriteIndex();
            return;

        } else if (pendingActors.size() > 0) {
            // Walks backwards so that removeElementAt leaves the indexes still to visit unchanged.
            for (int i = pendingActors.size() - 1; i >= 0; i--) {
                Actor role = (Actor) pendingActors.elementAt(i);
                role.preUpdate();
                if (role.track.isFinished()) {
                    // Puts back the action that command 5 saved before it switched the actor.
                    role.setAction(Short.parseShort((String) pendingActions.elementAt(i)));
                    pendingActors.removeElementAt(i);
                    pendingActions.removeElementAt(i);
                }

            }
            return;

        } else if (delayTicks > 0) {
            delayTicks--;
            return;
        } else {
            if (runScript()) {
                scriptId = -1;
                currentRole.script.finish();
                currentRole = null;
                StateStack.popState();
            }

        }
    }

    private static void updateActors() {
        // Only actors carrying both flag 2 and flag 64 are ticked.
        for (int i = 0; i < GameManager.roleCount; i++) {
            Actor role = ActorList.getActor(GameManager.roleIds[i]);
            if (role != null && role.hasFlag(2) && role.hasFlag(64)) {
                role.preUpdate();
                role.tick();
            }
        }
    }

    // commands[0] holds the number of commands; each command code is followed by its arguments
    private static boolean runScript() {
        short[] commands;
        // A missing or empty table counts as finished, so update ends the script at once.
        if ((commands = ScriptData.commands[currentRole.getScriptId()][scriptId]) == null || commands.length < 1)
            return true;

        // scriptStep is incremented before a command runs, so a command that yields is not
        // repeated when the script resumes.
        for (short length = commands[0]; scriptStep < length; ) {
            scriptStep++;
            short commandId;
            // Each case must read exactly its own argument count; reading more or fewer would
            // shift every later command code.
            switch (commandId = commands[scriptOffset++]) {
                case 0:
                    System.out.println("DEBUG >>　runScript():修改角色状态 conductID=" + commandId);
                    short roleID = commands[scriptOffset++];
                    short mode = commands[scriptOffset++];
                    short action = commands[scriptOffset++];
                    Actor role;
                    if ((role = ActorList.findActor(roleID)) != null) {
                        role.setMode(mode);
                        // For other modes the action argument is still consumed but not applied.
                        if (mode == 2) {
                            role.setAction(action);
                        }

                    }

                    break;
                case 1:
                    System.out.println("DEBUG >>　runScript():移动角色 conductID=" + commandId);
                    roleID = commands[scriptOffset++];
                    short dx = commands[scriptOffset++];
                    short dy = commands[scriptOffset++];
                    short speed = commands[scriptOffset++];
                    if ((role = ActorList.findActor(roleID)) != null) {
                        role.moveTo(dx, dy, speed, true);
                    }
                    // Consecutive move commands are started together. For example, three moves in
                    // a row all begin in this frame, and the script yields after the third.
                    if (scriptStep >= length ||
                            commands[scriptOffset] != commandId)
                        //NEXT 指令不相同
                        return false;

                    break;

                case 2:

                    //传送指令
                    System.out.println("DEBUG >>　runScript():传送指令 conductID=" + commandId);
                    short mapIndex = commands[scriptOffset++];
                    short mapX = commands[scriptOffset++];
                    short mapY = commands[scriptOffset++];
                    short moveDirection = commands[scriptOffset++];
                    // The arguments are already consumed, so when the script resumes it carries on
                    // with the next command.
                    if (RandomRoll.canTransfer()) {
                        ShopPanel.openService(7);
                        return false;
                    }

                    // On the same map the hero is moved in place and the script continues. On
                    // another map the target is stored for initScene and the script yields while
                    // the level loads.
                    if (mapIndex == GameCanvas.levelId) {
                        GameManager.hero.setPosition(mapX, mapY);
                        GameManager.hero.setDirection(moveDirection);
                        ViewController.refresh();
                        TileBufferRenderer.updateBuffer(mapX, mapY, true);

                    } else {
                        ValueStore.targetX = mapX;
                        ValueStore.targetY = mapY;
                        ValueStore.targetDirection = moveDirection;
                        GameManager.travelTo(mapIndex);
                        return false;
                    }
                    break;


                case 3:
                    //激活角色
                    System.out.println("DEBUG >>　runScript() : 激活角色 conductID=" + commandId);
                    roleID = commands[scriptOffset++];
                    mapX = commands[scriptOffset++];
                    mapY = commands[scriptOffset++];
                    moveDirection = commands[scriptOffset++];
                    // An unknown role skips the command. A role with a movie and without flag 32
                    // plays the movie (state 2) and yields. A role with a movie and with flag 32
                    // is placed but not made to appear here.
                    if ((role = ActorList.findActor(roleID)) == null)
                        break;
                    else {
                        role.reset();
                        role.place(mapX, mapY, moveDirection);
                        if (role.hasMovie()) {
                            if (!role.hasFlag(32)) {

                                MoviePlayer.start(role);
                                StateStack.pushState((byte) 2);

                                return false;
                            }
                        } else {
                            role.appear();

                            ActorList.cullActors();
                            GameMap.refreshSprites();
                        }
                    }

                    break;

                case 4:
                    System.out.println("DEBUG >>　runScript():激活角色(给定精灵) conductID=" + commandId);
                    mapIndex = commands[scriptOffset++];
                    roleID = commands[scriptOffset++];
                    action = commands[scriptOffset++];
                    // Here mapIndex is the actor to place and roleID the actor whose position it
                    // copies; action gives the direction.
                    Actor actor1 = ActorList.findActor(mapIndex);
                    Actor actor2 = ActorList.findActor(roleID);

                    if (actor1 != null && actor2 != null) {
                        actor1.reset();
                        actor1.place(actor2.getX(), actor2.getY(), action);
                        actor1.appear();
                        ActorList.cullActors();
                        GameMap.refreshSprites();
                    }

                    break;

                case 5:
                    System.out.println("DEBUG >>　runScript():修改角色动作 conductID=" + commandId);
                    roleID = commands[scriptOffset++];
                    action = commands[scriptOffset++];
                    if ((role = ActorList.findActor(roleID)) != null) {
                        // The current action is saved before the switch, so update can restore it
                        // once the track finishes. Runs of this command batch together, like
                        // moves.
                        pendingActions.addElement(String.valueOf(role.getAction()));
                        role.setAction(action);
                        pendingActors.addElement(role);
                        //没有下一指令
                        if (scriptStep >= length ||
                                commands[scriptOffset] != commandId)
                            return false;
                    }
                    break;


                case 6:
                    System.out.println("DEBUG >>　runScript():角色属性 conductID=" + commandId);
                    roleID = commands[scriptOffset++];
                    mode = commands[scriptOffset++];
                    action = commands[scriptOffset++];
                    if ((role = ActorList.findActor(roleID)) != null) {
                        // Mode 0 clears flag 6 and mode 1 sets it, both followed by a re-cull and
                        // sprite refresh. Mode 2 sets speed from the third argument. Other modes
                        // do nothing.
                        switch (mode) {
                            case 0:
                                role.clearFlag(6);
                                ActorList.cullActors();
                                GameMap.refreshSprites();
                                break;
                            case 1:
                                role.setFlag(6);
                                ActorList.cullActors();
                                GameMap.refreshSprites();
                                break;
                            case 2:
                                role.setSpeed(action);
                                break;
                        }
                    }
                    break;
                case 7:
                    System.out.println("DEBUG >>　runScript():增加物品 conductID=" + commandId);
                    short itemId = commands[scriptOffset++];//ic
                    short count = commands[scriptOffset++];//nums
                    // Argument order is item id, then count; command 8 uses the same layout to
                    // remove.
                    Inventory.addItem(itemId, count);
                    break;

                case 8:
                    System.out.println("DEBUG >>　runScript():减少物品 conductID=" + commandId);
                    itemId = commands[scriptOffset++];// ic
                    count = commands[scriptOffset++];//nums
                    Inventory.removeItem(itemId, count);
                    break;

                case 9:
                    System.out.println("DEBUG >>　runScript():清除魔法 conductID=" + commandId);
                    ActorList.clearMagic();
                    ActorList.cullActors();
                    break;

                case 10:
                    System.out.print("DEBUG >>　runScript():对话 conductID=" + commandId);
                    short roleID2 = commands[scriptOffset++];//g_index
                    short dialogID = commands[scriptOffset++];//talk_seq
                    System.out.println(" roleID=" + roleID2 + " dialogID=" + dialogID);
                    // The dialogue runs as scene 3. The script yields and picks up after this
                    // command.
                    TextScript.startScript(roleID2, dialogID);
                    StateStack.pushState((byte) 3);
                    return false;

                case 11:
                    System.out.println("DEBUG >>　runScript():地图上设置精灵 conductID=" + commandId);
                    mapX = commands[scriptOffset++];
                    mapY = commands[scriptOffset++];
                    short layer = commands[scriptOffset++];
                    int value = commands[scriptOffset++];
                    // Writes a value into a map layer cell; command 12 writes -1 to the same
                    // place.
                    GameMap.setLayerValue(layer, mapX, mapY, value);
                    break;
                case 12:
                    System.out.println("DEBUG >>　runScript():清除地图上精灵 conductID=" + commandId);
                    mapX = commands[scriptOffset++];
                    mapY = commands[scriptOffset++];
                    layer = commands[scriptOffset++];
                    GameMap.setLayerValue(layer, mapX, mapY, -1);
                    break;
                case 13:
                    System.out.println("WARNING >> " + "\tNo implement!");
                    break;

                case 14:
                    System.out.println("DEBUG >>　runScript():设置脚本返回状态 conductID=" + commandId);
                    short state = commands[scriptOffset++];
                    StateStack.setTopState(state);
                    // Returning true ends the script at once and skips any commands after it.
                    return true;

                case 15:
                    System.out.println("DEBUG >> runScript():完成任务 conductID=" + commandId);
                    StoryProgress.advance();
                    break;
                case 16:
                    System.out.println("DEBUG >>　runScript():脚本变量 conductID=" + commandId);
                    itemId = commands[scriptOffset++];
                    count = commands[scriptOffset++];
                    // The first argument indexes ValueStore.values and the second is stored there.
                    ValueStore.values[itemId] = count;

                    break;
                case 17:

                    System.out.println("DEBUG >>　runScript():播放音乐 conductID=" + commandId);
                    mapIndex = commands[scriptOffset++];
                    dx = commands[scriptOffset++];

                    // A negative id stops the music. Otherwise the second argument goes to play
                    // along with the id.
                    if (mapIndex < 0) {
                        SoundManager.stop();
                    } else
                        SoundManager.play(mapIndex, dx);
                    break;

                case 18:
                    System.out.println("DEBUG >>　runScript():播放特效 conductID=" + commandId);
                    mapIndex = commands[scriptOffset++];
                    dx = commands[scriptOffset++];

                    // 1 plays an effect, 0 stops one, and any other value stops all effects.
                    if (mapIndex == 1) {
                        Events.playEffect(dx);

                    } else if (mapIndex == 0) {
                        Events.stopEffect(dx);
                    } else {
                        Events.stopAllEffects();
                    }
                    break;

                case 20:
                    System.out.println("DEBUG >>　runScript():设置精灵表情 conductID=" + commandId);
                    roleID = commands[scriptOffset++];  //role_id
                    action = commands[scriptOffset++];  //faceID

                    System.out.println("DEBUG >>　runScript():设置精灵表情 role_id=" + roleID + " faceID=" + action);

                    if ((role = GameManager.getRole(roleID)) != null) {
                        role.setFace(action);
                    }
                    break;
                case 21:
                    System.out.println("DEBUG >>　runScript():角色重生");
                    break;
                case 22:
                    System.out.println("DEBUG >>　runScript():屏幕控制 conductID=" + commandId);
                    // Three arguments are consumed so the next command code is read from the right
                    // place.
                    scriptOffset++;
                    scriptOffset++;
                    scriptOffset++;
                    break;

                case 23:
                    System.out.println("DEBUG >>　runScript():屏幕移至某点 conductID=" + commandId);
                    mapX = commands[scriptOffset++];
                    mapY = commands[scriptOffset++];
                    // Tile coordinates become the tile's centre in pixels. For example, tile (3,
                    // 2) with 16-pixel tiles and 8-pixel halves gives (56, 40).
                    CameraPan.setTarget(mapX * GameConfig.tileWidth + GameConfig.halfTileWidth, mapY * GameConfig.tileHeight + GameConfig.halfTileHeight);
                    StateStack.pushState((byte) 4);
                    return false;

                case 24:
                    System.out.println("DEBUG >>　runScript():跟随对象 conductID=" + commandId);
                    roleID = commands[scriptOffset++];
                    ViewController.followActor(roleID);

                    break;

                case 25:
                    System.out.println("DEBUG >>　runScript():镜头移至角色 conductID=" + commandId);
                    action = commands[scriptOffset++];
                    // If the actor isn't found, the pan is skipped and the script continues
                    // without yielding.
                    Actor actor = ActorList.findActor(action);
                    if (actor == null)
                        break;
                    CameraPan.setTarget(actor.getX(), actor.getY());
                    StateStack.pushState((byte) 4);
                    return false;

                case 26:
                    // 延时
                    System.out.println("DEBUG >>　runScript():延时 conductID=" + commandId);
                    dx = commands[scriptOffset++];
                    // Milliseconds become frames by integer division: 700 gives 10 and 150 gives
                    // 2. Anything under 70 gives 0, which still yields for one update.
                    delayTicks = dx / 70;
                    return false;

                case 27:
                    System.out.println("DEBUG >>　runScript():保存游戏 conductID=" + commandId);
                    // When canSave is true, result 2 is stored and service 8 opens while the
                    // script yields. Otherwise the game is saved now, storing 1 on success or 2 on
                    // failure, and the script continues.
                    if (RandomRoll.canSave()) {
                        ValueStore.setPrimary(2);
                        ShopPanel.openService(8);

                        return false;
                    } else {
                        if (SaveManager.saveState()) {
                            ValueStore.setPrimary(1);
                        } else {
                            ValueStore.setPrimary(2);
                        }
                        break;
                    }
                case 28:
                    System.out.print("DEBUG >>　runScript():商店 conductID=" + commandId);
                    mapIndex = commands[scriptOffset++];
                    System.out.println(" shop_id=" + mapIndex);

                    // The shop runs as scene 5. The script yields until control returns here.
                    ShopStage.enter(mapIndex);
                    StateStack.pushState((byte) 5);     //SHOP
                    return false;
                case 30:
                    System.out.println("DEBUG >>　runScript():系统动作--结束游戏返回主菜单 conductID=" + commandId);
                    mapIndex = commands[scriptOffset++];
                    // Only argument 0 releases the session and switches the canvas to state 3.
                    // Other values are consumed with no effect.
                    switch (mapIndex) {
                        case 0:
                            GameManager.release();
                            GameCanvas.changeState((byte) 3);
                            break;
                    }
                    break;
                case 29:
                    System.out.println("DEBUG >>　runScript():改变人物动作--移动角色 conductID=" + commandId);
                    roleID = commands[scriptOffset++];
                    dx = commands[scriptOffset++];
                    dy = commands[scriptOffset++];
                    speed = commands[scriptOffset++];
                    if ((role = ActorList.findActor(roleID)) != null)
                        role.moveTo(dx, dy, speed, false);
                    break;
            }

        }
        // Reached once scriptStep hits the count in commands[0].
        return true;

    }

}
