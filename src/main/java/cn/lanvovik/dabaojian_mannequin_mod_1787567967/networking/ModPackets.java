/*
 * Serves mannequin skin networking on the server side. The static block touches all four packet
 * TYPE fields, so their classes load together with this one. registerReceivers installs two
 * handlers. An open-screen request is checked against the world and must name a MannequinEntity;
 * the server then rescans its skin folder, sends the skin list and finally tells the client to
 * open the screen. A skin selection is applied only when the mannequin exists, the player passes
 * the 64 * 64 check, and the name is one the server's skin map holds.
 */
package cn.lanvovik.dabaojian_mannequin_mod_1787567967.networking;

import cn.lanvovik.dabaojian_mannequin_mod_1787567967.ExampleMod;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.entity.MannequinEntity;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.networking.packet.OpenSkinScreenPacket;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.networking.packet.OpenSkinUploadScreenPacket;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.networking.packet.ServerSkinFolderPacket;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.networking.packet.SkinSelectPacket;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.skin.ServerSkinManager;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_3222;

public final class ModPackets {
    private ModPackets() {}

    static {
        // Reading each TYPE forces its packet class to initialize, which runs PacketType.create
        // for that packet.
        OpenSkinScreenPacket.TYPE.getClass();
        OpenSkinUploadScreenPacket.TYPE.getClass();
        ServerSkinFolderPacket.TYPE.getClass();
        SkinSelectPacket.TYPE.getClass();
        ExampleMod.LOGGER.debug("皮肤网络包已加载");
    }

    /**
     * The snapshot is already cut to MAX_TOTAL_BYTES, so this packet may hold only a leading part
     * of the server's skins.
     */
    public static ServerSkinFolderPacket serverSkinFolder() {
        return new ServerSkinFolderPacket(ServerSkinManager.snapshot());
    }

    public static void openSkinUploadScreen(class_3222 player, int entityId) {
        // Rescanning first lets files added since startup appear in the list. The folder packet
        // goes out before the open-screen packet so the client gets the list ahead of the request
        // to open.
        ServerSkinManager.refresh();
        ServerPlayNetworking.send(player, serverSkinFolder());
        ServerPlayNetworking.send(player, new OpenSkinUploadScreenPacket(entityId));
    }

    /**
     * Neither handler exists until this is called.
     */
    public static void registerReceivers() {
        // 只请求打开皮肤界面
        ServerPlayNetworking.registerGlobalReceiver(OpenSkinScreenPacket.TYPE, (packet, player, responseSender) -> {
            // Each failed check returns silently, so the client gets no reply.
            if (!player.method_37908().method_22340(player.method_24515())) return;
            // An unknown id gives no MannequinEntity and fails the instanceof test, as does any
            // other entity type.
            if (!(player.method_37908().method_8469(packet.entityId()) instanceof MannequinEntity)) return;

            openSkinUploadScreen(player, packet.entityId());
        });

        // 客户端选择后才同步皮肤名称，绝不上传 PNG 内容
        ServerPlayNetworking.registerGlobalReceiver(SkinSelectPacket.TYPE, (packet, player, responseSender) -> {
            if (!player.method_37908().method_22340(player.method_24515())) return;
            class_1297 entity = player.method_37908().method_8469(packet.entityId());
            if (!(entity instanceof MannequinEntity mannequin)) return;
            // The threshold is 64 * 64 = 4096.
            if (player.method_5858(mannequin) > 64 * 64) return;
            String skinName = packet.skinName();
            // Null and empty names are rejected before the map lookup.
            if (skinName == null || skinName.isEmpty()) return;
            // Only a name present in the server's current skin map is applied, so any other string
            // sent by the client is ignored.
            if (!ServerSkinManager.contains(skinName)) return;
            mannequin.setSkinName(skinName);
        });
    }

    /**
     * Inputs under 8 bytes or null return false; otherwise the first eight bytes are compared with
     * the fixed PNG signature.
     */
    public static boolean isPng(byte[] data) {
        if (data == null || data.length < 8) return false;
        return (data[0] & 0xFF) == 0x89
                && data[1] == 'P'
                && data[2] == 'N'
                && data[3] == 'G'
                && data[4] == 0x0D
                && data[5] == 0x0A
                && data[6] == 0x1A
                && data[7] == 0x0A;
    }
}
