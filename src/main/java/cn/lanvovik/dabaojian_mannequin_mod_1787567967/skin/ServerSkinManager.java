/*
 * Holds the server's current skins in one static map shared by the networking handlers. refresh
 * replaces the map's contents with a fresh folder scan. snapshot builds the subset sent to
 * clients, and contains checks names that clients select.
 */
package cn.lanvovik.dabaojian_mannequin_mod_1787567967.skin;

import cn.lanvovik.dabaojian_mannequin_mod_1787567967.ExampleMod;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ServerSkinManager {
    private static final Map<String, byte[]> SKINS = new LinkedHashMap<>();

    private ServerSkinManager() {}

    public static void init() {
        MannequinSkinFolder.ensureFolder();
        refresh();
    }

    public static void refresh() {
        SKINS.clear();
        SKINS.putAll(MannequinSkinFolder.scanPngs(MannequinSkinFolder.getFolder()));
    }

    /**
     * The copy stops at the first skin that would go over the budget, so later, smaller skins are
     * not sent either. For example, with 500,000 and then 500,000 bytes, the second would bring
     * the total to 1,000,000, which exceeds 921,600, so only the first is sent.
     */
    public static Map<String, byte[]> snapshot() {
        Map<String, byte[]> result = new LinkedHashMap<>();
        long budget = MannequinSkinFolder.MAX_TOTAL_BYTES;
        long used = 0;
        for (Map.Entry<String, byte[]> entry : SKINS.entrySet()) {
            long size = entry.getValue() == null ? 0 : entry.getValue().length;
            if (used + size > budget) {
                ExampleMod.LOGGER.warn("服务端皮肤文件夹过大，仅下发前 {} 字节，已截断剩余皮肤", used);
                break;
            }
            result.put(entry.getKey(), entry.getValue());
            used += size;
        }
        return result;
    }

    public static boolean contains(String name) {
        // A null name returns false instead of being looked up.
        return name != null && SKINS.containsKey(name);
    }
}
