package cn.lanvovik.dabaojian_mannequin_mod_1787567967.command;

import cn.lanvovik.dabaojian_mannequin_mod_1787567967.entity.MannequinEntity;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.entity.ModEntities;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

/**
 * /mannequin spawn [name], ai &lt;true|false&gt;, model &lt;id&gt; and name &lt;name&gt;, run by a player. All but spawn
 * change the nearest mannequin within reach.
 */
public final class MannequinCommands {

    /** The same reach as MannequinMenu.method_7597: 8 blocks, squared. */
    private static final double REACH_SQUARED = 64.0;

    private MannequinCommands() {}

    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(
                class_2170.method_9247("mannequin")
                        .then(class_2170.method_9247("spawn")
                                .executes(context -> spawn(context.getSource(), null))
                                .then(class_2170.method_9244("name", StringArgumentType.greedyString())
                                        .executes(context -> spawn(context.getSource(),
                                                StringArgumentType.getString(context, "name")))))
                        .then(class_2170.method_9247("ai")
                                .then(class_2170.method_9244("enabled", BoolArgumentType.bool())
                                        .executes(context -> {
                                            boolean enabled = BoolArgumentType.getBool(context, "enabled");
                                            return changeNearest(context.getSource(), m -> m.setAiEnabled(enabled),
                                                    enabled ? "已开启假人 AI" : "已关闭假人 AI");
                                        })))
                        .then(class_2170.method_9247("model")
                                .then(class_2170.method_9244("id", StringArgumentType.word())
                                        .executes(context -> {
                                            String id = StringArgumentType.getString(context, "id");
                                            return changeNearest(context.getSource(), m -> m.setAiModelId(id),
                                                    "已设置假人 AI 模型：" + id);
                                        })))
                        .then(class_2170.method_9247("name")
                                .then(class_2170.method_9244("name", StringArgumentType.greedyString())
                                        .executes(context -> {
                                            String name = StringArgumentType.getString(context, "name");
                                            return changeNearest(context.getSource(), m -> m.setMannequinName(name),
                                                    "已将假人命名为：" + name);
                                        })))));
    }

    private static int spawn(class_2168 source, @Nullable String name) throws CommandSyntaxException {
        class_3222 player = source.method_9207();
        MannequinEntity mannequin = ModEntities.MANNEQUIN.method_5883(player.method_37908());
        if (mannequin == null) return 0;
        mannequin.method_5814(player.method_23317(), player.method_23318(), player.method_23321());
        mannequin.setCreatorUuid(player.method_5667());
        mannequin.setMannequinName(name);
        player.method_37908().method_8649(mannequin);
        source.method_9226(() -> class_2561.method_43470("已生成假人：" + mannequin.method_5476().getString()), false);
        return 1;
    }

    private static int changeNearest(class_2168 source, Consumer<MannequinEntity> change, String feedback)
            throws CommandSyntaxException {
        class_3222 player = source.method_9207();
        MannequinEntity nearest = null;
        for (class_1297 entity : player.method_51469().method_27909()) {
            if (entity instanceof MannequinEntity mannequin && player.method_5858(mannequin) <= REACH_SQUARED
                    && (nearest == null || player.method_5858(mannequin) < player.method_5858(nearest))) {
                nearest = mannequin;
            }
        }
        if (nearest == null) {
            source.method_9213(class_2561.method_43470("8 格内没有假人"));
            return 0;
        }
        change.accept(nearest);
        source.method_9226(() -> class_2561.method_43470(feedback), false);
        return 1;
    }
}
