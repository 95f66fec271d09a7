package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

/** Stand-in for Brigadier's double argument. */
public class DoubleArgumentType {
    public static ArgumentType<Double> doubleArg() {
        // A bad number throws NumberFormatException here, not Brigadier's syntax error.
        return reader -> Double.valueOf(reader.readWord());
    }

    public static double getDouble(CommandContext<?> context, String name) {
        return context.getArgument(name, Double.class);
    }
}
