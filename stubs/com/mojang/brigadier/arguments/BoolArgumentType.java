package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Stand-in for Brigadier's boolean argument. */
public class BoolArgumentType {
    public static ArgumentType<Boolean> bool() {
        // Brigadier also accepts a quoted true or false; this stub doesn't.
        return reader -> {
            String word = reader.readWord();
            if (!word.matches("true|false")) throw new CommandSyntaxException("Expected true or false, found '" + word + "'");
            return word.equals("true");
        };
    }

    public static boolean getBool(CommandContext<?> context, String name) {
        return context.getArgument(name, Boolean.class);
    }
}
