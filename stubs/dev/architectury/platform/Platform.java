package dev.architectury.platform;

import java.nio.file.Path;

/** Stand-in for Architectury's platform: the game folder is the working directory. */
public class Platform {
    public static Path getConfigFolder() {
        return Path.of("config");
    }
}
