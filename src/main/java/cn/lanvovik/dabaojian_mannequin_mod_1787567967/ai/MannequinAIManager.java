/*
 * Registry of mannequin AI models held in a static HashMap keyed by getId().method_12832() of each
 * model. tick(entity) looks up the entity's AI model id in that map and forwards to the model.
 * Lookups find nothing until registerDefaults or register has run; ExampleMod calls
 * registerDefaults at start-up.
 */
package cn.lanvovik.dabaojian_mannequin_mod_1787567967.ai;

import cn.lanvovik.dabaojian_mannequin_mod_1787567967.ExampleMod;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.entity.MannequinEntity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

public final class MannequinAIManager {

    public static final String DEFAULT_MODEL_ID = "default";

    private static final Map<String, MannequinAIModel> MODELS = new HashMap<>();

    private MannequinAIManager() {
    }

    public static void register(MannequinAIModel model) {
        // A second model with the same key replaces the first.
        MODELS.put(model.getId().method_12832(), model);
    }

    @Nullable
    public static MannequinAIModel get(String id) {
        // A null id is looked up as the empty string, so it finds a model only if one was
        // registered under that key.
        return MODELS.get(id == null ? "" : id);
    }

    public static void tick(MannequinEntity entity) {
        MannequinAIModel model = get(entity.getAiModelId());
        // Entities whose id has no registered model are skipped without error.
        if (model != null) {
            model.tick(entity);
        }
    }

    public static void registerDefaults() {
        register(new MannequinAIModel() {
            @Override
            public class_2960 getId() {
                return ExampleMod.id(DEFAULT_MODEL_ID);
            }

            @Override
            public void tick(MannequinEntity entity) {
            }
        });
    }
}
