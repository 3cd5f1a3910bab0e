// Stand-in for Minecraft's ClientPlayerEntity: the client's copy of the joined player, in the shared world.
package net.minecraft;

import java.util.UUID;

public class class_746 extends class_1657 {
    public class_746(class_1937 world, UUID uuid) {
        super(world);
        method_5826(uuid);
    }

    @Override
    public void method_7346() {
        ((class_3222) method_37908().method_18470(method_5667())).method_14247();
    }
}
