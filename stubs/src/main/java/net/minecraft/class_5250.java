// Stand-in for Minecraft's MutableText: literal or translatable, read from assets/<namespace>/lang/en_us.json.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class class_5250 implements class_2561 {
    private static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();
    private final String literal;
    private final String key;

    class_5250(String literal, String key) {
        this.literal = literal;
        this.key = key;
    }

    @Override
    public String getString() {
        if (key == null) return literal;
        String[] parts = key.split("\\.");
        // Searches only the lang file named by the key's second part, so item.mod.x reads
        // assets/mod, where Minecraft merges every namespace's file; a miss returns the key in
        // both.
        return LANGUAGES.computeIfAbsent(parts.length > 1 ? parts[1] : "minecraft", class_5250::load).getOrDefault(key, key);
    }

    private static Map<String, String> load(String namespace) {
        try (InputStream in = class_5250.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
            if (in == null) return Map.of();
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() { }.getType());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public String toString() { return getString(); }
}
