/*
 * Registers the mannequin menu type into class_7923.field_41187 when the class loads; the empty
 * register() exists only to trigger that loading. The ExtendedScreenHandlerType factory resolves
 * to MannequinMenu's buffer constructor, which reads the entity id written by the server.
 */
package cn.lanvovik.dabaojian_mannequin_mod_1787567967.menu;

import cn.lanvovik.dabaojian_mannequin_mod_1787567967.ExampleMod;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_2378;
import net.minecraft.class_3917;
import net.minecraft.class_7923;

public final class ModMenuTypes {

    public static final class_3917<MannequinMenu> MANNEQUIN =
            class_2378.method_10230(
                    class_7923.field_41187,
                    ExampleMod.id("mannequin"),
                    new ExtendedScreenHandlerType<>(MannequinMenu::new)
            );

    /** Force class-loading. */
    public static void register() {}

    private ModMenuTypes() {}
}
