// Stand-in for Minecraft's DataTracker.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2945 {
    private static int nextId;
    private final Map<Integer, Object> values = new HashMap<>();

    public class_2945(class_1297 entity) { }

    public static <T> class_2940<T> method_12791(Class<? extends class_1297> owner, class_2941<T> handler) {
        return new class_2940<>(nextId++, handler);
    }

    public <T> void method_12784(class_2940<T> key, T value) {
        if (values.putIfAbsent(key.method_12713(), value) != null) {
            throw new IllegalArgumentException("Duplicate id value for " + key.method_12713() + "!");
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) {
        if (!values.containsKey(key.method_12713())) throw new IllegalArgumentException("Unknown data id " + key.method_12713());
        return (T) values.get(key.method_12713());
    }

    /**
     * Stores the value without notifying the entity; Minecraft calls its onTrackedDataSet when the
     * value changes.
     */
    public <T> void method_12778(class_2940<T> key, T value) {
        method_12789(key);
        values.put(key.method_12713(), value);
    }
}
