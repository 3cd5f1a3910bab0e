// Stand-in for Fabric API's ClientPlayNetworking: a packet is written, read back, and handed to the server's receiver.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.FabricPacket;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.PacketType;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayPacketHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends FabricPacket> boolean registerGlobalReceiver(PacketType<T> type, PlayPacketHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.getId(), handler) == null;
    }

    public static void send(FabricPacket packet) {
        class_746 player = class_310.method_1551().field_1724;
        class_2540 buf = new class_2540();
        packet.write(buf);
        // Hands the written bytes straight to the server receiver in the same process, finding the
        // server player by UUID, where Fabric sends them over the connection.
        ServerPlayNetworking.receive((class_3222) player.method_37908().method_18470(player.method_5667()), packet.getType(), buf);
    }

    @SuppressWarnings("unchecked")
    public static <T extends FabricPacket> void receive(PacketType<T> type, class_2540 buf) {
        PlayPacketHandler<T> handler = (PlayPacketHandler<T>) RECEIVERS.get(type.getId());
        if (handler != null) handler.receive(type.read(buf), class_310.method_1551().field_1724, ClientPlayNetworking::send);
    }

    @FunctionalInterface
    public interface PlayPacketHandler<T extends FabricPacket> {
        void receive(T packet, class_746 player, PacketSender responseSender);
    }
}
