/*
 * Runs the mod's common start-up: it registers entities, menu types, packet receivers, the default
 * AI model and commands, sets up the server skin manager, and then hooks player joins. On each
 * join, the server skin list is refreshed and the payload from ModPackets.serverSkinFolder() is
 * sent to the joining player. MOD_ID is the namespace of every id built by id().
 */
package cn.lanvovik.dabaojian_mannequin_mod_1787567967;

import cn.lanvovik.dabaojian_mannequin_mod_1787567967.ai.MannequinAIManager;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.command.MannequinCommands;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.entity.ModEntities;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.menu.ModMenuTypes;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.networking.ModPackets;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.skin.ServerSkinManager;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExampleMod implements ModInitializer {

    public static final String MOD_ID = "dabaojian_mannequin_mod_1787567967";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        ModEntities.bootstrap();
        ModMenuTypes.register();
        ModPackets.registerReceivers();
        MannequinAIManager.registerDefaults();
        MannequinCommands.register();
        ServerSkinManager.init();

        // The refresh runs on every join, before the payload is built, so each player gets the
        // list as it stands when they join. If the handler yields a null player, both the refresh
        // and the send are skipped.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 joiningPlayer = handler.method_32311();
            if (joiningPlayer != null) {
                ServerSkinManager.refresh();
                ServerPlayNetworking.send(joiningPlayer, ModPackets.serverSkinFolder());
            }
        });

        LOGGER.info("大宝剑的假人 mod 初始化完成");
    }

    /**
     * Pairs MOD_ID as namespace with the given path. MannequinAIManager builds the default model's
     * id this way.
     */
    public static class_2960 id(String path) {
        return new class_2960(MOD_ID, path);
    }
}
