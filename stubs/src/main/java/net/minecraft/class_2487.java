// Stand-in for Minecraft's NbtCompound: typed values by key.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public class class_2487 {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    public boolean method_10545(String key) { return entries.containsKey(key); }

    public void method_10556(String key, boolean value) { method_10567(key, (byte) (value ? 1 : 0)); }

    public void method_10567(String key, byte value) { entries.put(key, value); }

    public void method_10549(String key, double value) { entries.put(key, value); }

    public void method_10582(String key, String value) { entries.put(key, Objects.requireNonNull(value)); }

    public void method_25927(String key, UUID value) { entries.put(key, value); }

    /**
     * Reads only a value stored as a byte, else 0; Minecraft's compound converts any stored
     * number, as its double getter also does.
     */
    public byte method_10571(String key) { return entries.get(key) instanceof Byte b ? b : 0; }

    public boolean method_10577(String key) { return method_10571(key) != 0; }

    public double method_10574(String key) { return entries.get(key) instanceof Double d ? d : 0; }

    public String method_10558(String key) { return entries.get(key) instanceof String s ? s : ""; }

    public UUID method_25926(String key) {
        if (entries.get(key) instanceof UUID uuid) return uuid;
        throw new IllegalArgumentException("Expected UUID under " + key);
    }

    @Override
    public String toString() { return entries.toString(); }
}
