// Stand-in for Minecraft's NbtCompound (class_2487): typed values by key.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

public class class_2487 implements class_2520 {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    public boolean method_10545(String key) { return entries.containsKey(key); }

    public void method_10556(String key, boolean value) { method_10567(key, (byte) (value ? 1 : 0)); }

    public void method_10567(String key, byte value) { entries.put(key, value); }

    public void method_10549(String key, double value) { entries.put(key, value); }

    public void method_10582(String key, String value) { entries.put(key, Objects.requireNonNull(value)); }

    public void method_25927(String key, UUID value) { entries.put(key, value); }

    public class_2520 method_10566(String key, class_2520 value) {
        entries.put(key, value);
        return value;
    }

    public byte method_10571(String key) { return entries.get(key) instanceof Byte b ? b : 0; }

    public boolean method_10577(String key) { return method_10571(key) != 0; }

    public double method_10574(String key) { return entries.get(key) instanceof Double d ? d : 0; }

    public String method_10558(String key) { return entries.get(key) instanceof String s ? s : ""; }

    public UUID method_25926(String key) {
        if (entries.get(key) instanceof UUID uuid) return uuid;
        throw new IllegalArgumentException("Expected UUID under " + key);
    }

    public class_2487 method_10562(String key) { return entries.get(key) instanceof class_2487 c ? c : new class_2487(); }

    @Override
    public String toString() {
        return entries.entrySet().stream().map(e -> e.getKey() + ":" + (e.getValue() instanceof String s ? '"' + s + '"'
                : e.getValue() instanceof Byte b ? b + "b" : e.getValue() instanceof Double d ? d + "d" : e.getValue()))
                .collect(Collectors.joining(",", "{", "}"));
    }
}
