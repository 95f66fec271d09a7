package net.minecraftforge.fml.common;

/** Stand-in for Forge's mark on the class it constructs for a mod id. */
public @interface Mod {
    String value();
}
