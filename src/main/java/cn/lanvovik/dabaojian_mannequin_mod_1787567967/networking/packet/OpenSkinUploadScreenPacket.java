package cn.lanvovik.dabaojian_mannequin_mod_1787567967.networking.packet;

import cn.lanvovik.dabaojian_mannequin_mod_1787567967.ExampleMod;

import net.fabricmc.fabric.api.networking.v1.FabricPacket;
import net.fabricmc.fabric.api.networking.v1.PacketType;
import net.minecraft.class_2540;

/**
 * Sent from server to client by ModPackets.openSkinUploadScreen, echoing back the entity id from
 * the validated OpenSkinScreenPacket. Its layout is one int, read by the buffer constructor in the
 * same order that write emits it.
 */
public record OpenSkinUploadScreenPacket(int entityId) implements FabricPacket {
    public static final PacketType<OpenSkinUploadScreenPacket> TYPE =
        PacketType.create(ExampleMod.id("open_skin_upload_screen"), OpenSkinUploadScreenPacket::new);

    public OpenSkinUploadScreenPacket(class_2540 buf) {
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
