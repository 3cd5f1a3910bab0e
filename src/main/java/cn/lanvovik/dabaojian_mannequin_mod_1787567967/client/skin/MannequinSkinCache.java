package cn.lanvovik.dabaojian_mannequin_mod_1787567967.client.skin;

import cn.lanvovik.dabaojian_mannequin_mod_1787567967.ExampleMod;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.networking.ModPackets;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_1068;
import net.minecraft.class_2960;
import net.minecraft.class_310;

import org.jetbrains.annotations.Nullable;

/**
 * Skin textures on this client: server skins by name, and local skins applied to one entity id.
 */
@Environment(EnvType.CLIENT)
public final class MannequinSkinCache {
    private static final Map<String, class_2960> SERVER_TEXTURES = new HashMap<>();
    private static final Map<Integer, class_2960> LOCAL_TEXTURES = new HashMap<>();

    private MannequinSkinCache() {}

    public static void putServerSkin(String name, byte[] bytes) {
        // The name is hex-encoded, since capitals, spaces and Chinese are not allowed in an identifier's path.
        class_2960 id = register("skins/server/" + HexFormat.of().formatHex(name.getBytes(StandardCharsets.UTF_8)), bytes);
        if (id != null) SERVER_TEXTURES.put(name, id);
    }

    public static void putLocalApplied(int entityId, byte[] bytes) {
        class_2960 id = register("skins/local/" + entityId, bytes);
        if (id != null) LOCAL_TEXTURES.put(entityId, id);
    }

    /** Local skin of this entity, else the named server skin, else the default. */
    public static class_2960 get(int entityId, @Nullable String skinName) {
        class_2960 local = LOCAL_TEXTURES.get(entityId);
        if (local != null) return local;
        class_2960 server = skinName == null ? null : SERVER_TEXTURES.get(skinName);
        return server != null ? server : class_1068.method_4649();
    }

    /** Null, after logging, for bytes that are not a PNG or do not decode. */
    @Nullable
    private static class_2960 register(String path, byte[] bytes) {
        if (!ModPackets.isPng(bytes)) {
            ExampleMod.LOGGER.warn("不是 PNG，已跳过皮肤 {}", path);
            return null;
        }
        try {
            class_2960 id = ExampleMod.id(path);
            class_310.method_1551().method_1531().method_4616(id, new class_1043(class_1011.method_4309(new ByteArrayInputStream(bytes))));
            return id;
        } catch (IOException e) {
            ExampleMod.LOGGER.warn("皮肤解码失败，已跳过 {}", path, e);
            return null;
        }
    }
}
