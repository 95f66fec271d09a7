/*
 * Unlike Brigadier, no requirements or redirects exist here, and the first argument branch that
 * parses to a command wins, where Brigadier weighs every candidate branch.
 */
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Stand-in for Brigadier's dispatcher. */
public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    /** The input comes without its leading slash. */
    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        return parse(root, new StringReader(input), context).run(context);
    }

    // A literal that matches the next word is taken alone; otherwise each argument child is tried in turn.
    private Command<S> parse(ArgumentBuilder<S> node, StringReader reader, CommandContext<S> context) throws CommandSyntaxException {
        if (!reader.canRead()) {
            if (node.command == null) throw new CommandSyntaxException("Unknown or incomplete command at position " + reader.cursor);
            return node.command;
        }
        if (node != root && reader.peek() != ' ') {
            throw new CommandSyntaxException("Trailing data at position " + reader.cursor);
        }
        if (node != root) reader.cursor++;
        int start = reader.cursor;
        String word = reader.peekWord();
        for (ArgumentBuilder<S> child : node.children) {
            if (child.type == null && child.name.equals(word)) {
                reader.cursor += word.length();
                return parse(child, reader, context);
            }
        }
        CommandSyntaxException error = new CommandSyntaxException("Unknown or incomplete command at position " + start);
        for (ArgumentBuilder<S> child : node.children) {
            if (child.type == null) continue;
            reader.cursor = start;
            try {
                context.arguments.put(child.name, child.type.parse(reader));
                return parse(child, reader, context);
            } catch (CommandSyntaxException e) {
                error = e;
            }
        }
        throw error;
    }
}
