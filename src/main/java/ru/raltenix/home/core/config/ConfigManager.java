package ru.raltenix.home.core.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

public class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /** Field names are the keys of home.json; a key missing there keeps its default. */
    public static class Config {
        public int homes_limit_default = 10;
        public int teleport_delay_seconds = 3;
    }

    private final File file;
    private Config config = new Config();

    public ConfigManager(File configDir) {
        this.file = new File(configDir, "home.json");
    }

    /** Reads home.json, or writes the defaults there when it is missing. */
    public void load() {
        try {
            if (file.exists()) {
                config = GSON.fromJson(Files.readString(file.toPath()), Config.class);
            } else {
                Files.createDirectories(file.toPath().getParent());
                Files.writeString(file.toPath(), GSON.toJson(config));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Config getConfig() {
        return config;
    }
}
