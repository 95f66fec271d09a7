package net.minecraft;

/** Stand-in for the host's chat colours. */
public enum ChatFormatting {
    AQUA, GOLD, GRAY, GREEN, RED, YELLOW
}
