/*
 * Builds one /mannequin command tree and hands it to Fabric's command registration event. The
 * spawn branch creates a mannequin at the running player's position, records that player as
 * creator and applies an optional name. The ai, model and name branches go through changeNearest,
 * which looks for the closest mannequin within REACH_SQUARED and applies a setter to it. Every
 * branch needs a player as source, because method_9207 throws CommandSyntaxException otherwise,
 * and each returns 1 on success and 0 when nothing was done.
 */
package cn.lanvovik.dabaojian_mannequin_mod_1787567967.command;

import cn.lanvovik.dabaojian_mannequin_mod_1787567967.entity.MannequinEntity;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.entity.ModEntities;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

/**
 * /mannequin spawn [name], ai, model and name, run by a player; all but spawn change the nearest mannequin.
 */
public final class MannequinCommands {

    /** The same reach as MannequinMenu.method_7597: 8 blocks, squared. */
    private static final double REACH_SQUARED = 64.0;

    private MannequinCommands() {}

    /**
     * Adds a listener, not the commands themselves: the tree below is built anew each time the
     * event hands over a dispatcher.
     */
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
                                            // The flag is read once, so the setter and the chosen
                                            // message always agree.
                                            boolean enabled = BoolArgumentType.getBool(context, "enabled");
                                            return changeNearest(context.getSource(), m -> m.setAiEnabled(enabled),
                                                    enabled ? "已开启假人 AI" : "已关闭假人 AI");
                                        })))
                        .then(setText("model", StringArgumentType.word(), MannequinEntity::setAiModelId, "已设置假人 AI 模型："))
                        .then(setText("name", StringArgumentType.greedyString(), MannequinEntity::setMannequinName,
                                "已将假人命名为："))));
    }

    /** /mannequin LITERAL &lt;LITERAL&gt;: hands the text to the setter of the nearest mannequin. */
    private static LiteralArgumentBuilder<class_2168> setText(String literal, StringArgumentType type,
            BiConsumer<MannequinEntity, String> setter, String feedback) {
        // The argument node reuses the literal as its name, so getString(context, literal) finds
        // it: "/mannequin model counter" stores "counter" under "model". The model argument is a
        // single word, while name is greedy and keeps spaces.
        return class_2170.method_9247(literal).then(class_2170.method_9244(literal, type).executes(context -> {
            String text = StringArgumentType.getString(context, literal);
            return changeNearest(context.getSource(), m -> setter.accept(m, text), feedback + text);
        }));
    }

    /**
     * name is null for a bare "/mannequin spawn" and is passed to setMannequinName unchanged.
     */
    private static int spawn(class_2168 source, @Nullable String name) throws CommandSyntaxException {
        class_3222 player = source.method_9207();
        // Creating the entity can give null, and the command then returns 0 with no message.
        MannequinEntity mannequin = ModEntities.MANNEQUIN.method_5883(player.method_37908());
        if (mannequin == null) return 0;
        // Position and creator are set before method_8649 adds the entity, so it enters the world
        // at the player's coordinates with its creator already recorded.
        mannequin.method_5814(player.method_23317(), player.method_23318(), player.method_23321());
        mannequin.setCreatorUuid(player.method_5667());
        mannequin.setMannequinName(name);
        player.method_37908().method_8649(mannequin);
        // The message reads the display name, so an unnamed mannequin reports its default name.
        source.method_9226(() -> class_2561.method_43470("已生成假人：" + mannequin.method_5476().getString()), false);
        return 1;
    }

    private static int changeNearest(class_2168 source, Consumer<MannequinEntity> change, String feedback)
            throws CommandSyntaxException {
        class_3222 player = source.method_9207();
        MannequinEntity nearest = null;
        for (class_1297 entity : player.method_51469().method_27909()) {
            // Reach is inclusive and the tie-break strict: a mannequin exactly 8 blocks away
            // (squared 64) counts, and of two at equal distance the first visited wins. With
            // mannequins at x=3 and x=0 and the player at x=0, the squared distances are 9 and 0,
            // so the one at x=0 is picked; a mannequin at x=9 gives 81 and is skipped.
            if (entity instanceof MannequinEntity mannequin && player.method_5858(mannequin) <= REACH_SQUARED
                    && (nearest == null || player.method_5858(mannequin) < player.method_5858(nearest))) {
                nearest = mannequin;
            }
        }
        if (nearest == null) {
            // No change is made and 0 is returned.
            source.method_9213(class_2561.method_43470("8 格内没有假人"));
            return 0;
        }
        change.accept(nearest);
        source.method_9226(() -> class_2561.method_43470(feedback), false);
        return 1;
    }
}
