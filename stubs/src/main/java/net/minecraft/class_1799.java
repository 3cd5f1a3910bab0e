// Stand-in for Minecraft's ItemStack (class_1799).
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

    public class_1792 method_7909() { return method_7960() ? null : item; }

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

    public static boolean method_31577(class_1799 a, class_1799 b) { return a.method_7909() == b.method_7909(); }

    public class_2487 method_7953(class_2487 nbt) {
        nbt.method_10582("id", String.valueOf(class_7923.field_41178.method_10221(item)));
        nbt.method_10567("Count", (byte) count);
        return nbt;
    }

    public static class_1799 method_7915(class_2487 nbt) {
        class_1792 item = class_7923.field_41178.method_10223(new class_2960(nbt.method_10558("id")));
        return item == null ? field_8037 : new class_1799(item, nbt.method_10571("Count"));
    }

    @Override
    public String toString() { return method_7960() ? "empty" : count + " " + class_7923.field_41178.method_10221(item); }
}
