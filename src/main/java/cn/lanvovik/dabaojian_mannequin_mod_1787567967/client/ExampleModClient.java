/*
 * Client start-up: makes sure the local skin folder exists, binds the mannequin entity type to
 * MannequinRenderer and the mannequin menu type to MannequinScreen, and registers two packet
 * receivers. The server skin packet feeds both ClientSkinManager, whose names the upload screen
 * lists, and MannequinSkinCache, which the renderer asks for textures. The other packet opens
 * MannequinSkinUploadScreen for one entity.
 */
package cn.lanvovik.dabaojian_mannequin_mod_1787567967.client;

import cn.lanvovik.dabaojian_mannequin_mod_1787567967.client.entity.MannequinRenderer;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.client.screen.MannequinScreen;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.client.screen.MannequinSkinUploadScreen;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.client.skin.ClientSkinManager;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.client.skin.MannequinSkinCache;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.entity.ModEntities;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.menu.ModMenuTypes;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.networking.packet.OpenSkinUploadScreenPacket;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.networking.packet.ServerSkinFolderPacket;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_310;
import net.minecraft.class_3929;

@Environment(EnvType.CLIENT)
public class ExampleModClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ClientSkinManager.ensureFolder();

        EntityRendererRegistry.register(ModEntities.MANNEQUIN, MannequinRenderer::new);
        class_3929.method_17542(ModMenuTypes.MANNEQUIN, MannequinScreen::new);

        ClientPlayNetworking.registerGlobalReceiver(ServerSkinFolderPacket.TYPE, (packet, player, responseSender) -> {
            // Both stores are fed from the same packet: ClientSkinManager for the names the upload
            // screen shows, and MannequinSkinCache for what MannequinRenderer looks up by skin
            // name.
            ClientSkinManager.updateServerSkins(packet.skins());
            packet.skins().forEach(MannequinSkinCache::putServerSkin);
        });

        ClientPlayNetworking.registerGlobalReceiver(OpenSkinUploadScreenPacket.TYPE, (packet, player, responseSender) -> {
            // The entity id from the packet is what the upload screen later puts into
            // SkinSelectPacket and uses as its local-skin cache key.
            class_310.method_1551().method_1507(new MannequinSkinUploadScreen(packet.entityId()));
        });
    }
}
