/*
 * Lets the player pick a skin for one mannequin from two lists, server skins then this client's
 * local skins, both read from ClientSkinManager on every draw and click. method_25394 and hitItem
 * walk the same layout with the same scrollOffset and a shared row counter, so they must change
 * together. hitItem returns a server index (0 or more), -1 for no hit, or -(i+2) for local index
 * i. A server pick sends SkinSelectPacket; a local pick only stores bytes in MannequinSkinCache.
 */
package cn.lanvovik.dabaojian_mannequin_mod_1787567967.client.screen;

import cn.lanvovik.dabaojian_mannequin_mod_1787567967.client.skin.ClientSkinManager;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.client.skin.MannequinSkinCache;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.networking.packet.SkinSelectPacket;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * 皮肤上传界面。
 * 鼠标滚轮翻动列表，点击列表项即应用。
 */
@Environment(EnvType.CLIENT)
public class MannequinSkinUploadScreen extends class_437 {

    /**
     * Entity the chosen skin applies to; it is sent in SkinSelectPacket and used as the local
     * cache key.
     */
    private final int entityId;
    private String status = "";
    /**
     * Rows skipped at the top of each list; the same offset is applied to the server and local
     * lists separately.
     */
    private int scrollOffset = 0;
    /**
     * Row cap for both lists together, when drawn and when a click is hit-tested.
     */
    private static final int MAX_VISIBLE = 8;

    public MannequinSkinUploadScreen(int entityId) {
        super(class_2561.method_43471("screen.dabaojian_mannequin_mod_1787567967.skin_upload_title"));
        this.entityId = entityId;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Local names are rescanned here, before either list is read by drawing or clicks.
        ClientSkinManager.refreshLocal();
        int centerX = field_22789 / 2;
        int btnY = field_22790 - 30;

        method_37063(class_4185.method_46430(class_2561.method_43470("关闭"), btn -> method_25419())
                .method_46434(centerX - 30, btnY, 60, 20).method_46431());

        // ▲ clamps at zero as the wheel does; ▼ has no upper bound, so once the offset passes both
        // list lengths no rows are drawn or hit.
        method_37063(class_4185.method_46430(class_2561.method_43470("▲"), btn -> scrollOffset = Math.max(0, scrollOffset - 1))
                .method_46434(centerX - 120, btnY, 20, 20).method_46431());

        method_37063(class_4185.method_46430(class_2561.method_43470("▼"), btn -> scrollOffset++)
                .method_46434(centerX - 96, btnY, 20, 20).method_46431());
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        // Math.signum turns any wheel amount into one row: a positive amount lowers the offset by
        // one, clamped at 0, and returning true consumes the event.
        scrollOffset = Math.max(0, scrollOffset - (int) Math.signum(amount));
        return true;
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        method_25420(graphics);
        graphics.method_27534(field_22793, field_22785, field_22789 / 2, 12, 0xFFFFFF);

        int listLeft = field_22789 / 2 - 120;
        int listRight = field_22789 / 2 + 120;
        List<String> serverNames = ClientSkinManager.getServerSkinNames();
        List<String> localNames = ClientSkinManager.getLocalSkinNames();
        int totalItems = serverNames.size() + localNames.size();

        // 服务端列表
        int y = 28;
        int index = 0;
        // visible carries over into the local loop. With ten server skins at offset 0, eight
        // server rows fill the cap, and the local header is drawn with no rows under it.
        int visible = 0;
        graphics.method_25303(field_22793, "—— 服务端皮肤 ——", listLeft, y, 0xFFFFAA);
        y += 10;
        for (String name : serverNames) {
            if (index++ < scrollOffset) continue;
            if (visible++ >= MAX_VISIBLE) break;
            graphics.method_25294(listLeft, y, listRight, y + 14, 0x80444444);
            graphics.method_25303(field_22793, "▶ " + name, listLeft + 2, y + 2, 0xFFFFFF);
            if (mouseX >= listLeft && mouseX <= listRight && mouseY >= y && mouseY < y + 14) {
                graphics.method_25294(listLeft, y, listRight, y + 14, 0x40FFFFFF);
            }
            y += 14;
        }

        // 本机列表
        if (!localNames.isEmpty()) {
            y += 2;
            graphics.method_25303(field_22793, "—— 客户端皮肤 ——", listLeft, y, 0xAAFFFF);
            y += 10;
            // index restarts so the local list is skipped from its own start: at offset 3, the
            // first three names of each list are hidden.
            index = 0;
            for (String name : localNames) {
                if (index++ < scrollOffset) continue;
                if (visible++ >= MAX_VISIBLE) break;
                graphics.method_25294(listLeft, y, listRight, y + 14, 0x80444444);
                graphics.method_25303(field_22793, "▶ " + name, listLeft + 2, y + 2, 0xFFFFFF);
                if (mouseX >= listLeft && mouseX <= listRight && mouseY >= y && mouseY < y + 14) {
                    graphics.method_25294(listLeft, y, listRight, y + 14, 0x40FFFFFF);
                }
                y += 14;
            }
        }

        if (!status.isEmpty()) {
            graphics.method_25300(field_22793, status, field_22789 / 2, field_22790 - 46, 0xFFFF55);
        }
        graphics.method_25300(field_22793, "滚轮翻页（" + totalItems + " 张）", field_22789 / 2, field_22790 - 20, 0x888888);

        super.method_25394(graphics, mouseX, mouseY, partialTick);
    }

    private int hitItem(int mouseX, int mouseY, List<String> serverNames, List<String> localNames) {
        int listLeft = field_22789 / 2 - 120;
        int listRight = field_22789 / 2 + 120;
        if (mouseX < listLeft || mouseX > listRight) return -1;
        int y = 38; // 标题 28 + 标题行 10
        int idx = 0;
        int visible = 0;
        for (String ignored : serverNames) {
            if (idx++ < scrollOffset) continue;
            if (visible++ >= MAX_VISIBLE) break;
            // idx was already incremented past this item, so idx - 1 is its list index.
            if (mouseY >= y && mouseY < y + 14) return idx - 1;
            y += 14;
        }
        if (localNames.isEmpty()) return -1;
        y += 12;
        idx = 0;
        for (String ignored : localNames) {
            if (idx++ < scrollOffset) continue;
            // Reaching the cap ends the search, since drawing stops there too.
            if (visible++ >= MAX_VISIBLE) return -1;
            // idx here is the local index plus one, so this returns -(i+2): local index 0 gives
            // -2, which the click handler turns back into 0 with -hit - 2.
            if (mouseY >= y && mouseY < y + 14) return -(idx + 1);
            y += 14;
        }
        return -1;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        List<String> serverNames = ClientSkinManager.getServerSkinNames();
        List<String> localNames = ClientSkinManager.getLocalSkinNames();
        int hit = hitItem((int) mouseX, (int) mouseY, serverNames, localNames);

        if (hit >= 0) {
            String name = serverNames.get(hit);
            ClientPlayNetworking.send(new SkinSelectPacket(entityId, name));
            setStatus("已选择服务端皮肤：" + name);
            return true;
        }
        if (hit < -1) {
            String name = localNames.get(-hit - 2);
            byte[] bytes = ClientSkinManager.getLocalSkinBytes(name);
            // A name whose bytes come back null sets no status, but the click is still consumed.
            if (bytes != null) {
                MannequinSkinCache.putLocalApplied(entityId, bytes);
                setStatus("已应用本机皮肤：" + name + "（仅自己可见）");
            }
            return true;
        }
        // Clicks that hit no row, including a -1 result, fall through so the buttons still receive
        // them.
        return super.method_25402(mouseX, mouseY, button);
    }

    private void setStatus(String text) {
        status = text;
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
