package cn.lanvovik.dabaojian_mannequin_mod_1787567967.client.skin;

import cn.lanvovik.dabaojian_mannequin_mod_1787567967.ExampleMod;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.skin.MannequinSkinFolder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.jetbrains.annotations.Nullable;

/**
 * The client's two skin lists: the names the server sent, and the local folder's PNGs.
 */
@Environment(EnvType.CLIENT)
public final class ClientSkinManager {
    /** The server scan reads only the top level of the skin folder, so it never lists these. */
    private static final String LOCAL_FOLDER_NAME = "local";

    private static final List<String> SERVER_SKIN_NAMES = new ArrayList<>();
    private static final Map<String, byte[]> LOCAL_SKINS = new LinkedHashMap<>();

    private ClientSkinManager() {}

    private static Path getLocalFolder() {
        return MannequinSkinFolder.getFolder().resolve(LOCAL_FOLDER_NAME);
    }

    public static void ensureFolder() {
        try {
            Files.createDirectories(getLocalFolder());
        } catch (IOException e) {
            ExampleMod.LOGGER.warn("无法创建本机皮肤文件夹 {}", getLocalFolder(), e);
        }
    }

    public static void refreshLocal() {
        LOCAL_SKINS.clear();
        LOCAL_SKINS.putAll(MannequinSkinFolder.scanPngs(getLocalFolder()));
    }

    /** Keeps the names in the order received. */
    public static void updateServerSkins(Map<String, byte[]> skins) {
        SERVER_SKIN_NAMES.clear();
        SERVER_SKIN_NAMES.addAll(skins.keySet());
    }

    public static List<String> getServerSkinNames() {
        return List.copyOf(SERVER_SKIN_NAMES);
    }

    public static List<String> getLocalSkinNames() {
        return List.copyOf(LOCAL_SKINS.keySet());
    }

    @Nullable
    public static byte[] getLocalSkinBytes(String name) {
        return LOCAL_SKINS.get(name);
    }
}
