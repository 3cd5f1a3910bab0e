/*
 * Holds the mannequin entity type, which the static initializer builds from MannequinEntity::new
 * and registers into class_7923.field_41177 under ExampleMod.id("mannequin"). Because bootstrap()
 * reads MANNEQUIN, the type is registered before its attributes from class_1308.method_26828 are
 * attached, so the entity has attributes only after bootstrap() has been called.
 */
package cn.lanvovik.dabaojian_mannequin_mod_1787567967.entity;

import cn.lanvovik.dabaojian_mannequin_mod_1787567967.ExampleMod;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

public final class ModEntities {

    // ── Mannequin ─────────────────────────────────────────────────────────────

    public static final class_1299<MannequinEntity> MANNEQUIN =
            class_2378.method_10230(
                    class_7923.field_41177,
                    ExampleMod.id("mannequin"),
                    class_1299.class_1300.method_5903(MannequinEntity::new, class_1311.field_17715)
                            .method_17687(0.6f, 1.8f)  // same size as a player
                            .method_27299(10)
                            .method_5905("mannequin")
            );

    /**
     * Forces class-loading of this holder and registers the default attributes via Fabric API.
     */
    public static void bootstrap() {
        FabricDefaultAttributeRegistry.register(MANNEQUIN, class_1308.method_26828());
    }

    private ModEntities() {}
}
