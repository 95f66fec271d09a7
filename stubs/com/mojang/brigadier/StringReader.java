package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Stand-in for Brigadier's reader over the typed command. */
public class StringReader {
    private final String string;
    public int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public boolean canRead() {
        return cursor < string.length();
    }

    public char peek() {
        return string.charAt(cursor);
    }

    public String peekWord() {
        int end = string.indexOf(' ', cursor);
        return string.substring(cursor, end < 0 ? string.length() : end);
    }

    /**
     * Brigadier's unquoted read stops at any character other than letters, digits and _-.+, and at
     * the end gives an empty string; readWord here runs to the next space and refuses an empty
     * word.
     */
    public String readWord() throws CommandSyntaxException {
        String word = peekWord();
        if (word.isEmpty()) throw new CommandSyntaxException("Expected a value at position " + cursor);
        cursor += word.length();
        return word;
    }

    public String readRemaining() {
        String rest = string.substring(cursor);
        cursor = string.length();
        return rest;
    }

    /** A word, or text in double or single quotes where a backslash escapes the quote or itself. */
    public String readString() throws CommandSyntaxException {
        if (!canRead() || (peek() != '"' && peek() != '\'')) return readWord();
        char quote = string.charAt(cursor++);
        StringBuilder text = new StringBuilder();
        while (canRead()) {
            char c = string.charAt(cursor++);
            if (c == quote) return text.toString();
            if (c == '\\') {
                if (!canRead() || (peek() != quote && peek() != '\\')) throw new CommandSyntaxException("Invalid escape sequence at position " + cursor);
                c = string.charAt(cursor++);
            }
            text.append(c);
        }
        throw new CommandSyntaxException("Unclosed quoted string");
    }
}
