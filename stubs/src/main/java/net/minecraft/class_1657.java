// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import java.util.OptionalInt;

public abstract class class_1657 extends class_1309 {
    public class_1703 field_7512;
    private final class_1661 inventory = new class_1661(this);

    protected class_1657(class_1937 world) { super(null, world); }

    public class_1661 method_31548() { return inventory; }

    /**
     * Opens nothing here, where Minecraft returns the opened screen's sync id.
     */
    public OptionalInt method_17355(class_3908 factory) { return OptionalInt.empty(); }

    public void method_7346() { method_14247(); }

    public void method_14247() {
        if (field_7512 != null) field_7512.method_7595(this);
        field_7512 = null;
    }

    @Override
    protected void method_5652(class_2487 nbt) { }

    @Override
    protected void method_5749(class_2487 nbt) { }
}
