// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.UUID;

import org.jetbrains.annotations.Nullable;

public abstract class class_1297 {
    private static int nextId;

    protected final class_2945 field_6011;
    public boolean field_5985;
    private final int id = ++nextId;
    private final class_1299<?> type;
    private final class_1937 world;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private boolean sneaking, invulnerable, customNameVisible, removed;
    @Nullable private class_2561 customName;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.field_6011 = new class_2945(this);
        method_5693();
    }

    protected abstract void method_5693();

    protected abstract void method_5652(class_2487 nbt);

    protected abstract void method_5749(class_2487 nbt);

    public int method_5628() { return id; }

    public class_1299<?> method_5864() { return type; }

    public class_1937 method_37908() { return world; }

    public UUID method_5667() { return uuid; }

    public void method_5826(UUID uuid) { this.uuid = uuid; }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public double method_5858(class_1297 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean method_5715() { return sneaking; }

    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }

    public boolean method_5655() { return invulnerable; }

    public void method_5684(boolean invulnerable) { this.invulnerable = invulnerable; }

    public boolean method_5805() { return !removed; }

    public void method_31472() {
        removed = true;
        world.remove(this);
    }

    public void method_5665(@Nullable class_2561 name) { this.customName = name; }

    @Nullable
    public class_2561 method_5797() { return customName; }

    public boolean method_16914() { return customName != null; }

    public boolean method_5807() { return customNameVisible; }

    public void method_5880(boolean visible) { this.customNameVisible = visible; }

    public class_2561 method_5476() { return customName != null ? customName : class_2561.method_43471(type.method_5882()); }

    /**
     * Ticking does nothing here, unlike Minecraft's Entity.
     */
    public void method_5773() { }

    public void method_5673(class_1304 slot, class_1799 stack) { }

    public class_1269 method_5688(class_1657 player, class_1268 hand) { return class_1269.field_5811; }

    public class_2487 method_5647(class_2487 nbt) {
        // Saves position as separate X, Y and Z doubles and the custom name as plain text, where
        // Minecraft writes a Pos list and JSON text.
        nbt.method_10549("X", x);
        nbt.method_10549("Y", y);
        nbt.method_10549("Z", z);
        nbt.method_25927("UUID", uuid);
        if (customName != null) nbt.method_10582("CustomName", customName.getString());
        method_5652(nbt);
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        method_5814(nbt.method_10574("X"), nbt.method_10574("Y"), nbt.method_10574("Z"));
        uuid = nbt.method_25926("UUID");
        customName = nbt.method_10545("CustomName") ? class_2561.method_43470(nbt.method_10558("CustomName")) : null;
        method_5749(nbt);
    }
}
