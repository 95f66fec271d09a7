package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;

/** Stand-in for Brigadier's string arguments. */
public class StringArgumentType {
    public static ArgumentType<String> string() {
        return StringReader::readString;
    }

    /** The rest of the input as typed, quotes kept. */
    public static ArgumentType<String> greedyString() {
        return StringReader::readRemaining;
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }
}
