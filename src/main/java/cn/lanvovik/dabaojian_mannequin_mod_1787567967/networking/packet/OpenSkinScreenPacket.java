/*
 * Carries a client's request to open the skin screen for one entity id. The buffer constructor
 * reads exactly the single int that write emits, so both sides must keep the same order. TYPE
 * binds the open_skin_screen id to that constructor.
 */
package cn.lanvovik.dabaojian_mannequin_mod_1787567967.networking.packet;

import cn.lanvovik.dabaojian_mannequin_mod_1787567967.ExampleMod;

import net.fabricmc.fabric.api.networking.v1.FabricPacket;
import net.fabricmc.fabric.api.networking.v1.PacketType;
import net.minecraft.class_2540;

public record OpenSkinScreenPacket(int entityId) implements FabricPacket {
    public static final PacketType<OpenSkinScreenPacket> TYPE =
        PacketType.create(ExampleMod.id("open_skin_screen"), OpenSkinScreenPacket::new);

    public OpenSkinScreenPacket(class_2540 buf) {
        this(buf.readInt());
    }

    @Override
    public void write(class_2540 buf) {
        buf.writeInt(entityId);
    }

    @Override
    public PacketType<?> getType() {
        return TYPE;
    }
}
