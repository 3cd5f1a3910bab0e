package cn.lanvovik.dabaojian_mannequin_mod_1787567967.networking.packet;

import cn.lanvovik.dabaojian_mannequin_mod_1787567967.ExampleMod;

import net.fabricmc.fabric.api.networking.v1.FabricPacket;
import net.fabricmc.fabric.api.networking.v1.PacketType;
import net.minecraft.class_2540;

/**
 * Sends the client's chosen skin from client to server, identified only by name, with no image
 * bytes. The layout is an int entity id and then a name of at most 256, read in the same order as
 * written.
 */
public record SkinSelectPacket(int entityId, String skinName) implements FabricPacket {
    public static final PacketType<SkinSelectPacket> TYPE =
        PacketType.create(ExampleMod.id("skin_select"), SkinSelectPacket::new);

    public SkinSelectPacket(class_2540 buf) {
        this(buf.readInt(), buf.method_10800(256));
    }

    @Override
    public void write(class_2540 buf) {
        buf.writeInt(entityId);
        buf.method_10788(skinName, 256);
    }

    @Override
    public PacketType<?> getType() {
        return TYPE;
    }
}
