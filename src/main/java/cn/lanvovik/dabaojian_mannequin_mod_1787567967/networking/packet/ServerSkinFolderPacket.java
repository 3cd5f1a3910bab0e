/*
 * Carries the server's skin list, a name-to-PNG-bytes map, to the client. write emits the entry
 * count followed by a name and byte array for each entry. readMap rebuilds the map in that same
 * order. TYPE binds the server_skin_folder id to the buffer constructor.
 */
package cn.lanvovik.dabaojian_mannequin_mod_1787567967.networking.packet;

import cn.lanvovik.dabaojian_mannequin_mod_1787567967.ExampleMod;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.FabricPacket;
import net.fabricmc.fabric.api.networking.v1.PacketType;
import net.minecraft.class_2540;

public record ServerSkinFolderPacket(Map<String, byte[]> skins) implements FabricPacket {
    public static final PacketType<ServerSkinFolderPacket> TYPE =
        PacketType.create(ExampleMod.id("server_skin_folder"), ServerSkinFolderPacket::new);

    public ServerSkinFolderPacket(class_2540 buf) {
        this(readMap(buf));
    }

    /**
     * A LinkedHashMap keeps the wire order, which is the server's sorted file order. Names are
     * capped at 256 and each array at 1024 * 1024 = 1,048,576 bytes. A name repeated on the wire
     * keeps only its last bytes.
     */
    private static Map<String, byte[]> readMap(class_2540 buf) {
        int size = buf.method_10816();
        Map<String, byte[]> map = new LinkedHashMap<>();
        for (int i = 0; i < size; i++) {
            map.put(buf.method_10800(256), buf.method_10803(1024 * 1024));
        }
        return map;
    }

    @Override
    public void write(class_2540 buf) {
        // The count must come first because readMap uses it to know how many pairs to read.
        buf.method_10804(skins.size());
        for (Map.Entry<String, byte[]> entry : skins.entrySet()) {
            buf.method_10788(entry.getKey(), 256);
            buf.method_10813(entry.getValue());
        }
    }

    @Override
    public PacketType<?> getType() {
        return TYPE;
    }
}
