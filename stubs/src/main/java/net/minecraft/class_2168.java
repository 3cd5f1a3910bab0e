// Stand-in for Minecraft's ServerCommandSource.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

import org.jetbrains.annotations.Nullable;

public class class_2168 {
    private final class_2165 output;
    private final class_3218 world;
    @Nullable private final class_1297 entity;

    public class_2168(class_2165 output, class_3218 world, @Nullable class_1297 entity) {
        this.output = output;
        this.world = world;
        this.entity = entity;
    }

    public class_3218 method_9225() { return world; }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (entity instanceof class_3222 player) return player;
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    /**
     * Ignores broadcastToOps; Minecraft also relays the feedback to operators when it is true.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { output.method_43496(feedback.get()); }

    public void method_9213(class_2561 message) { output.method_43496(class_2561.method_43470("error: " + message.getString())); }
}
