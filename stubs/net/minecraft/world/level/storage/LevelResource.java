package net.minecraft.world.level.storage;

/** Stand-in for the host's paths in a world folder; f_78182_ is the folder. */
public record LevelResource(String path) {
    public static final LevelResource f_78182_ = new LevelResource(".");
}
