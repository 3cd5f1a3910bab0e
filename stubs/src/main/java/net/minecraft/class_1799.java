// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private int count;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() { return item == null || count <= 0; }

    public int method_7947() { return method_7960() ? 0 : count; }

    public int method_7914() { return method_7960() ? 64 : item.method_7882(); }

    public void method_7933(int amount) { count += amount; }

    public void method_7934(int amount) { count -= amount; }

    public class_1799 method_7971(int amount) {
        int taken = Math.min(amount, method_7947());
        class_1799 split = taken > 0 ? new class_1799(item, taken) : field_8037;
        method_7934(taken);
        return split;
    }

    public class_1799 method_7972() { return method_7960() ? field_8037 : new class_1799(item, count); }

    public static boolean method_31577(class_1799 a, class_1799 b) { return a.item == b.item; }

    @Override
    public String toString() { return method_7960() ? "empty" : count + " " + class_7923.field_41178.method_10221(item); }
}
