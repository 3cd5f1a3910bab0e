// Stand-in for Brigadier's CommandDispatcher: parses a line word by word down the registered tree and runs the last node's command.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) { roots.add(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new HashMap<>();
        List<ArgumentBuilder<S, ?>> children = roots;
        ArgumentBuilder<S, ?> node = null;
        while (reader.canRead()) {
            int start = reader.getCursor();
            CommandSyntaxException error = new CommandSyntaxException("Unknown or bad word at position " + start + ": " + input);
            ArgumentBuilder<S, ?> match = null;
            for (ArgumentBuilder<S, ?> child : children) {
                try {
                    // The first child that parses and stops at a space or the end of the line
                    // wins, with no retry if later words fail; Brigadier tries each fitting child
                    // instead.
                    if (child.parse(reader, arguments) && (!reader.canRead() || reader.peek() == ' ')) {
                        match = child;
                        break;
                    }
                } catch (CommandSyntaxException e) {
                    error = e;
                }
                reader.setCursor(start);
            }
            if (match == null) throw error;
            node = match;
            children = match.getArguments();
            if (reader.canRead()) reader.skip();
        }
        if (node == null || node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
