/*
 * Finds the skin folder dbjman inside the Fabric config directory and loads its top-level PNG
 * files into a name-to-bytes map. ServerSkinManager calls ensureFolder once at init and scanPngs
 * on every refresh. I/O errors are logged and never thrown, so callers always get a map, possibly
 * empty.
 */
package cn.lanvovik.dabaojian_mannequin_mod_1787567967.skin;

import cn.lanvovik.dabaojian_mannequin_mod_1787567967.ExampleMod;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.fabricmc.loader.api.FabricLoader;

public final class MannequinSkinFolder {
    public static final String FOLDER_NAME = "dbjman";
    /**
     * A file is accepted at 524,288 bytes and skipped above that.
     */
    public static final int MAX_PNG_BYTES = 1024 * 512;
    /**
     * This is the 921,600-byte total budget that ServerSkinManager.snapshot applies across all
     * skins.
     */
    public static final int MAX_TOTAL_BYTES = 1024 * 900;

    private MannequinSkinFolder() {}

    public static Path getFolder() {
        return FabricLoader.getInstance().getConfigDir().resolve(FOLDER_NAME);
    }

    public static void ensureFolder() {
        try {
            Files.createDirectories(getFolder());
        } catch (IOException e) {
            ExampleMod.LOGGER.warn("无法创建皮肤文件夹 {}", getFolder(), e);
        }
    }

    /**
     * 扫描指定 PNG 文件夹。
     * key：文件名去掉 .png；value：PNG 字节。只扫描文件夹顶层，不递归进入子文件夹。
     */
    public static Map<String, byte[]> scanPngs(Path folder) {
        Map<String, byte[]> result = new LinkedHashMap<>();
        // A null or missing folder gives an empty map and not an error.
        if (folder == null || !Files.isDirectory(folder)) return result;
        try (Stream<Path> stream = Files.list(folder)) {
            // The suffix test is case-insensitive, so both a.png and a.PNG pass.
            stream.filter(Files::isRegularFile)
                .filter(p -> p.getFileName().toString().toLowerCase().endsWith(".png"))
                .sorted()
                .forEach(p -> {
                    try {
                        // Oversized files are dropped without a log entry.
                        if (Files.size(p) > MAX_PNG_BYTES) return;
                        byte[] data = Files.readAllBytes(p);
                        String name = p.getFileName().toString();
                        // Removing the last four characters strips the extension in any case, so
                        // Steve.PNG becomes the key Steve.
                        name = name.substring(0, name.length() - 4);
                        result.put(name, data);
                    } catch (IOException e) {
                        ExampleMod.LOGGER.warn("读取皮肤文件失败 {}", p, e);
                    }
                });
        } catch (IOException e) {
            ExampleMod.LOGGER.warn("扫描皮肤文件夹失败 {}", folder, e);
        }
        return result;
    }
}
