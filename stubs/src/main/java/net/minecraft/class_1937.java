// Stand-in for Minecraft's World: holds its entities by id.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.jetbrains.annotations.Nullable;

public abstract class class_1937 {
    public final boolean field_9236;
    private final Map<Integer, class_1297> entities = new LinkedHashMap<>();

    protected class_1937(boolean isClient) { this.field_9236 = isClient; }

    @Nullable
    public class_1297 method_8469(int id) { return entities.get(id); }

    /**
     * Refuses an entity whose int id is already held, where Minecraft's server world refuses a
     * repeated UUID instead.
     */
    public boolean method_8649(class_1297 entity) { return entities.putIfAbsent(entity.method_5628(), entity) == null; }

    @Nullable
    public class_1657 method_18470(UUID uuid) {
        return entities.values().stream().filter(e -> e instanceof class_1657 && e.method_5667().equals(uuid))
                .map(e -> (class_1657) e).findFirst().orElse(null);
    }

    public boolean method_22340(class_2338 pos) {
        return pos.method_10264() >= -64 && pos.method_10264() < 320
                && Math.abs(pos.method_10263()) < 30_000_000 && Math.abs(pos.method_10260()) < 30_000_000;
    }

    List<class_1297> entities() { return new ArrayList<>(entities.values()); }

    void remove(class_1297 entity) { entities.remove(entity.method_5628()); }
}
