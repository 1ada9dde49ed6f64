/*
 * Runs an SMS-billed shop as a pushed screen in one of two modes: mode 1 lists seven services, and
 * mode 2 offers a single service chosen by id. open and openService set the mode, prepare its data
 * and push state 7; update and render then dispatch on mode. Each mode moves through prompt,
 * sending and result phases driven by SmsBilling.getSendState: update reacts to keys, and render
 * draws the matching overlay. The resultShown flag and the sendTick animation counter are shared
 * by both modes.
 */
import javax.microedition.lcdui.Graphics;

public final class ShopPanel {
    /**
     * 1 selects the service list and 2 the single-service prompt; any other value makes update and
     * render do nothing.
     */
    public static byte mode = 0;
    public static CyclicCounter menu;
    /**
     * List mode only: true while the purchase confirmation overlay is shown; sending a request or
     * pressing key mask 8192 clears it.
     */
    public static boolean confirmPending = false;
    public static boolean sending = false;
    /**
     * render advances this during a send, not update; initMenu resets it but setService does not.
     */
    public static int sendTick = 0;
    /**
     * Makes grantService run once per successful send, even though the success state lasts many
     * frames; each new request sets it back to false.
     */
    public static boolean resultShown = false;
    public static int serviceId;
    /**
     * True from the moment a single-service request is sent until the player dismisses its result.
     */
    public static boolean serviceActive;

    public static void open() {
        setMode((byte) 1, 0);
    }

    public static void openService(int id) {
        setMode((byte) 2, id);
    }

    private static void setMode(byte newMode, int id) {
        mode = newMode;
        switch (mode) {
            case 1:
                initMenu();
                break;
            case 2:
                setService(id);
                break;
        }
        // The state is pushed only after the mode data is ready, so the first update or render
        // sees a built menu or a recorded service id.
        StateStack.pushState((byte) 7);
    }

    public static void update() {
        switch (mode) {
            case 1:
                updateMenu();
                break;
            case 2:
                updateService();
                break;
        }
    }

    public static void render(Graphics graphics) {
        switch (mode) {
            case 1:
                renderMenu(graphics);
                break;
            case 2:
                renderService(graphics);
                break;
        }
    }

    private static void initMenu() {
        // Seven entries, indexed 0 to 6; each index goes straight to SmsBilling as a service
        // number.
        menu = new CyclicCounter(7);
        confirmPending = false;
        sending = false;
        sendTick = 0;
    }

    private static void updateMenu() {
        // Phases are tested in the order sending, confirming, browsing, so only one phase handles
        // keys in a frame.
        if (sending) {
            // send state: 1 = succeeded, 2 = failed, 3 = still sending
            switch (SmsBilling.getSendState()) {
                case 1:
                    // The service is granted on the first success frame only, while processResult
                    // still runs on every frame the success result stays up.
                    if (!resultShown) {
                        SmsBilling.grantService(menu.index);
                        resultShown = true;
                    }
                    if (KeyState.anyPressedThisFrame()) {
                        sending = false;
                        confirmPending = false;
                    }
                    SmsBilling.processResult();
                    break;
                case 2:
                    // After a failure, a key press returns to the confirmation overlay so the
                    // purchase can be sent again.
                    if (KeyState.anyPressedThisFrame()) {
                        sending = false;
                        confirmPending = true;
                    }
                    break;
                case 3:
                default:
                    break;
            }
            return;
        }
        if (confirmPending) {
            if (KeyState.isPressedThisFrame(16384) || KeyState.isPressedThisFrame(4096)) {
                // Either key mask 16384 or 4096 sends the purchase for the highlighted entry; from
                // then on the send state drives the sending branch above.
                SmsBilling.sendRequest(menu.index, "");
                sending = true;
                resultShown = false;
                confirmPending = false;
            }
            if (KeyState.isPressedThisFrame(8192)) {
                confirmPending = false;
            }
        } else {
            menu.handleNavigation();
            if (KeyState.isPressedThisFrame(16384) || KeyState.isPressedThisFrame(4096)) {
                // Choosing an already enabled service does nothing; only disabled ones open the
                // confirmation.
                if (!SmsBilling.isServiceEnabled(menu.index)) {
                    confirmPending = true;
                }
            }
            if (KeyState.isPressedThisFrame(8192)) {
                // Leaves the shop by popping the state that setMode pushed.
                StateStack.popState();
            }
        }
    }

    private static void renderMenu(Graphics graphics) {
        GameMenu.drawTabBar(graphics, -1);
        graphics.setFont(Fonts.title);
        graphics.setColor(255, 240, 163);
        // The title is centred in the 46-pixel header band, with top = (46 - lineHeight) / 2; for
        // example, a 16-pixel line gives 15.
        graphics.drawString("商城", GameConfig.halfScreenWidth, (46 - Fonts.lineHeight) / 2, 17);
        graphics.setFont(Fonts.regular);
        int listWidth = GameConfig.screenWidth - 12;
        // The panel runs from y 46 to 30 pixels above the bottom, with a 6-pixel side margin; on a
        // 240x320 screen that is 228 by 244.
        int listHeight = GameConfig.screenHeight - 46 - 30;
        graphics.setColor(40, 40, 43);
        graphics.fillRoundRect(6, 46, listWidth, listHeight, 7, 7);
        graphics.setFont(Fonts.regular);
        int itemY = 48;
        for (int i = 0; i < menu.count; i++) {
            if (menu.index == i) {
                graphics.setColor(3800879);
            } else {
                graphics.setColor(255, 240, 163);
            }
            graphics.drawString(SmsBilling.getServiceName(i), GameConfig.halfScreenWidth, itemY, 17);
            // Rows start at y 48 and step by the current font height plus 2 pixels.
            itemY += graphics.getFont().getHeight() + 2;
        }
        int footerHeight = Fonts.lineHeight + 3;
        // The footer sits just above the bottom 30-pixel margin, and its text baseline is the
        // footer middle shifted by Fonts.textOffset.
        int footerY = GameConfig.screenHeight - 30 - footerHeight;
        graphics.setColor(20, 20, 23);
        graphics.fillRoundRect(6, footerY, listWidth, footerHeight, 7, 7);
        int footerTextY = footerY + footerHeight / 2 + Fonts.textOffset;
        // The footer describes the highlighted entry: a fixed note if it is already enabled,
        // otherwise its info text.
        if (SmsBilling.isServiceEnabled(menu.index)) {
            graphics.setFont(Fonts.regular);
            graphics.setColor(16770860);
            graphics.drawString("已经开启了此服务", GameConfig.halfScreenWidth, footerTextY, 65);
        } else {
            graphics.setColor(16559883);
            graphics.setFont(Fonts.font);
            graphics.drawString(SmsBilling.getServiceInfo(menu.index), GameConfig.halfScreenWidth, footerTextY,
                    65);
        }
        graphics.setFont(Fonts.font);
        if (confirmPending) {
            // The confirmation overlay repaints the list panel, hiding the service rows beneath
            // it.
            listWidth = GameConfig.screenWidth - 12;
            listHeight = GameConfig.screenHeight - 46 - 30;
            graphics.setColor(40, 40, 43);
            graphics.fillRoundRect(6, 46, listWidth, listHeight, 7, 7);
            itemY = 46 + Fonts.lineHeight;
            graphics.setColor(3800879);
            graphics.drawString("发送短信秘籍1条", GameConfig.halfScreenWidth, itemY, 65);
            itemY += Fonts.lineHeight;
            graphics.drawString("(2元/条，不含通信费)", GameConfig.halfScreenWidth, itemY, 65);
            itemY += Fonts.lineHeight;
            graphics.drawString(SmsBilling.noticeText, GameConfig.halfScreenWidth, itemY, 65);
            itemY += Fonts.lineHeight * 2;
            graphics.setColor(16312843);
            graphics.drawString(SmsBilling.getServiceInfo(menu.index), GameConfig.halfScreenWidth, itemY, 65);
            itemY += Fonts.lineHeight * 2;
            graphics.setColor(16428816);
            graphics.setFont(Fonts.regular);
            graphics.drawString("是否开启该服务?", GameConfig.halfScreenWidth, itemY, 65);
            itemY += Fonts.lineHeight * 2;
            graphics.setFont(Fonts.regular);
            graphics.setColor(14677663);
            // Only entries 3 and 4 show a level line, with multiplier = level + 1. Level 1 reads
            // 2, while level 0 gives the not-yet-enabled text; entry 3 ends with 经验 and entry 4
            // with 金币.
            if (menu.index == 3 || menu.index == 4) {
                int buffMultiplier = SmsBilling.getServiceLevel(menu.index) + 1;
                String statusText = null;
                if (buffMultiplier > 1) {
                    statusText = "已开启" + buffMultiplier + "倍" + (menu.index == 3 ? "经验" : "金币");
                } else {
                    statusText = "当前未开启过此服务";
                }
                graphics.drawString(statusText, GameConfig.halfScreenWidth, itemY, 65);
            }
        }
        if (sending) {
            listWidth = GameConfig.screenWidth - 12;
            listHeight = GameConfig.screenHeight - 46 - 30;
            graphics.setColor(40, 40, 43);
            graphics.fillRoundRect(6, 46, listWidth, listHeight, 7, 7);
            int statusY = GameConfig.halfScreenHeight - 20;
            switch (SmsBilling.getSendState()) {
                case 1:
                    graphics.setColor(2620938);
                    graphics.setFont(Fonts.regular);
                    graphics.drawString("发送成功，请及时存储",
                            GameConfig.halfScreenWidth, statusY, 65);
                    statusY += Fonts.lineHeight * 2;
                    graphics.setFont(Fonts.font);
                    graphics.setColor(11529225);
                    // The success line reads the service level at draw time and adds 1, under the
                    // same entry 3 and 4 rule as the confirmation overlay.
                    if (menu.index == 3 || menu.index == 4) {
                        int bonusTier = SmsBilling.getServiceLevel(menu.index) + 1;
                        String bonusLabel = "成功开启" + bonusTier + "倍"
                                + (menu.index == 3 ? "经验" : "金币");
                        statusY += Fonts.lineHeight;
                        graphics.drawString(bonusLabel, GameConfig.halfScreenWidth, statusY, 65);
                    }
                    break;
                case 2:
                    graphics.setColor(16711680);
                    graphics.setFont(Fonts.regular);
                    graphics.drawString("发送失败，请重新发送",
                            GameConfig.halfScreenWidth, statusY, 65);
                    break;
                case 3:
                    String statusLabel = "发送中";
                    sendTick++;
                    // animated trailing dots, one step every 6 frames
                    int tickPhase = sendTick / 6;
                    // sendTick rises before the division, so ticks 1 to 5 show one dot, 6 to 11
                    // two, and 12 to 17 three; tick 18 resets to 0 and shows no dots for that
                    // frame.
                    if (tickPhase == 0) {
                        statusLabel = statusLabel + ".";
                    }
                    if (tickPhase == 1) {
                        statusLabel = statusLabel + "..";
                    }
                    if (tickPhase == 2) {
                        statusLabel = statusLabel + "...";
                    }
                    if (tickPhase == 3) {
                        sendTick = 0;
                    }
                    graphics.setColor(4717072);
                    graphics.setFont(Fonts.regular);
                    // Anchor 20 (left, top) fixes the label start three characters left of centre,
                    // so adding dots does not shift the text.
                    graphics.drawString(statusLabel, GameConfig.halfScreenWidth - 3 * Fonts.charWidth,
                            statusY, 20);
                    break;
            }
        }
    }

    private static void setService(int id) {
        // Only the id is recorded and serviceActive cleared; resultShown and sendTick keep their
        // earlier values until a request is sent.
        serviceId = id;
        serviceActive = false;
    }

    private static void updateService() {
        if (serviceActive) {
            switch (SmsBilling.getSendState()) {
                case 1:
                    // On success the service is granted once, and a key press then pops the state,
                    // closing the shop.
                    if (!resultShown) {
                        SmsBilling.grantService(serviceId);
                        resultShown = true;
                    }
                    if (KeyState.anyPressedThisFrame()) {
                        serviceActive = false;
                        StateStack.popState();
                    }
                    SmsBilling.processResult();
                    break;
                case 2:
                    if (KeyState.anyPressedThisFrame()) {
                        serviceActive = false;
                    }
                    break;
                case 3:
                default:
                    break;
            }
        } else {
            if (KeyState.isPressedThisFrame(16384) || KeyState.isPressedThisFrame(4096)) {
                SmsBilling.sendRequest(serviceId, "");
                serviceActive = true;
                resultShown = false;
            }
            if (KeyState.isPressedThisFrame(8192)) {
                // Cancelling service 7 does not pop back; it releases the game manager and
                // switches the canvas to state 3 instead.
                if (serviceId == 7) {
                    GameManager.release();
                    GameCanvas.changeState((byte) 3);
                } else {
                    StateStack.popState();
                }
            }
        }
    }

    private static void renderService(Graphics graphics) {
        GameMenu.drawTabBar(graphics, -1);
        graphics.setFont(Fonts.title);
        graphics.setColor(255, 240, 163);
        graphics.drawString("商城", GameConfig.halfScreenWidth, (46 - Fonts.lineHeight) / 2, 17);
        graphics.setFont(Fonts.regular);
        int serviceX = GameConfig.screenWidth - 12;
        int serviceY = GameConfig.screenHeight - 46 - 30;
        graphics.setColor(40, 40, 43);
        graphics.fillRoundRect(6, 46, serviceX, serviceY, 7, 7);
        graphics.setFont(Fonts.font);
        graphics.setColor(16770860);
        int textY = 48;
        // serviceX and serviceY hold the panel width and height, not coordinates; the detail text
        // wraps between one-character margins inside that panel.
        TextRenderer.drawWrappedText(graphics, 6 + Fonts.charWidth, textY, SmsBilling.getServiceDetail(serviceId),
                serviceX - 2 * Fonts.charWidth);
        graphics.setColor(16428816);
        graphics.setFont(Fonts.font);
        graphics.drawString("开启该服务?",
                GameConfig.halfScreenWidth, GameConfig.screenHeight - 30, 33);
        if (serviceActive) {
            serviceX = GameConfig.screenWidth - 12;
            serviceY = GameConfig.screenHeight - 46 - 30;
            graphics.setColor(40, 40, 43);
            graphics.fillRoundRect(6, 46, serviceX, serviceY, 7, 7);
            int statusY = GameConfig.halfScreenHeight - 20;
            switch (SmsBilling.getSendState()) {
                // In this mode a success shows only the confirmation line, with no multiplier
                // line.
                case 1:
                    graphics.setColor(2620938);
                    graphics.setFont(Fonts.regular);
                    graphics.drawString("发送成功，请及时存储",
                            GameConfig.halfScreenWidth, statusY, 65);
                    graphics.setFont(Fonts.font);
                    graphics.setColor(11529225);
                    break;
                case 2:
                    graphics.setColor(16711680);
                    graphics.setFont(Fonts.regular);
                    graphics.drawString("发送失败，请重新发送",
                            GameConfig.halfScreenWidth, statusY, 65);
                    break;
                case 3:
                    String statusLabel = "发送中";
                    sendTick++;
                    // Same dot animation as renderMenu, using the shared sendTick counter.
                    int tickPhase = sendTick / 6;
                    if (tickPhase == 0) {
                        statusLabel = statusLabel + ".";
                    }
                    if (tickPhase == 1) {
                        statusLabel = statusLabel + "..";
                    }
                    if (tickPhase == 2) {
                        statusLabel = statusLabel + "...";
                    }
                    if (tickPhase == 3) {
                        sendTick = 0;
                    }
                    graphics.setColor(4717072);
                    graphics.setFont(Fonts.regular);
                    graphics.drawString(statusLabel, GameConfig.halfScreenWidth - 3 * Fonts.charWidth,
                            statusY, 20);
                    break;
            }
        }
    }
}
