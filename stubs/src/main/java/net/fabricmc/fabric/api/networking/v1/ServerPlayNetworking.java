// Stand-in for Fabric API's ServerPlayNetworking: a packet is written, read back, and handed to the other side's receiver.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayPacketHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends FabricPacket> boolean registerGlobalReceiver(PacketType<T> type, PlayPacketHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.getId(), handler) == null;
    }

    public static void send(class_3222 player, FabricPacket packet) {
        class_2540 buf = new class_2540();
        packet.write(buf);
        // Ignores the player and gives the bytes to the one local client receiver, where Fabric
        // sends them over that player's connection.
        ClientPlayNetworking.receive(packet.getType(), buf);
    }

    @SuppressWarnings("unchecked")
    public static <T extends FabricPacket> void receive(class_3222 player, PacketType<T> type, class_2540 buf) {
        PlayPacketHandler<T> handler = (PlayPacketHandler<T>) RECEIVERS.get(type.getId());
        if (handler != null) handler.receive(type.read(buf), player, packet -> send(player, packet));
    }

    @FunctionalInterface
    public interface PlayPacketHandler<T extends FabricPacket> {
        void receive(T packet, class_3222 player, PacketSender responseSender);
    }
}
