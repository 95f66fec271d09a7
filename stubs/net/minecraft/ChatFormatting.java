package net.minecraft;

/** Stand-in for the host's chat colours: those the mod uses. */
public enum ChatFormatting {
    AQUA, GOLD, GRAY, GREEN, RED, YELLOW
}
