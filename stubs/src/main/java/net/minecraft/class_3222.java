// Stand-in for Minecraft's ServerPlayerEntity: opens menus as Fabric's extended screen handlers do.
package net.minecraft;

import java.util.OptionalInt;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;

public class class_3222 extends class_1657 {
    private int syncId;

    public class_3222(class_3218 world) { super(world); }

    public class_3218 method_51469() { return (class_3218) method_37908(); }

    @Override
    public OptionalInt method_17355(class_3908 factory) {
        if (field_7512 != null) method_7346();
        syncId = syncId % 100 + 1;
        class_1703 menu = factory.createMenu(syncId, method_31548(), this);
        if (menu == null) return OptionalInt.empty();
        field_7512 = menu;
        // Builds the client menu and screen in this process from the written buffer, where
        // Minecraft sends the opening data to the client in packets.
        class_2540 buf = new class_2540();
        ((ExtendedScreenHandlerFactory) factory).writeScreenOpeningData(this, buf);
        class_1703 clientMenu = ((ExtendedScreenHandlerType<?>) menu.method_17358()).create(syncId, method_31548(), buf);
        class_310.method_1551().method_1507(
                class_3929.method_17540(menu.method_17358()).create(clientMenu, method_31548(), factory.method_5476()));
        return OptionalInt.of(syncId);
    }

    @Override
    public void method_7346() {
        class_310.method_1551().method_1507(null);
        method_14247();
    }

    @Override
    public void method_5773() {
        if (field_7512 != null && !field_7512.method_7597(this)) method_7346();
    }
}
