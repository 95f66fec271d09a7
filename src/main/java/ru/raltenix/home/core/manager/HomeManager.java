/*
 * Keeps every player's homes in one map from UUID to home name to location, which Gson reads from
 * and writes whole to homes.json in the world folder. Changes from setHome, deleteHome and
 * renameHome stay in memory until save is called. Each of the three checks its input against the
 * map, tells the player the outcome and returns true only when the map changed.
 */
package ru.raltenix.home.core.manager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import ru.raltenix.home.core.IPlayerAccess;
import ru.raltenix.home.core.IServerAccess;
import ru.raltenix.home.core.config.ConfigManager;
import ru.raltenix.home.core.data.HomeLocation;

/** Each player's named homes, kept in homes.json in the world folder. */
public class HomeManager {
    private static final Gson GSON = new Gson();
    /**
     * The TypeToken keeps the generic types, so Gson rebuilds UUID keys and HomeLocation values
     * rather than strings and plain maps.
     */
    private static final Type HOMES_TYPE = new TypeToken<Map<UUID, Map<String, HomeLocation>>>() {}.getType();

    private final ConfigManager configManager;
    private final IServerAccess serverAccess;
    private Map<UUID, Map<String, HomeLocation>> homes = new HashMap<>();

    public HomeManager(ConfigManager configManager, IServerAccess serverAccess) {
        this.configManager = configManager;
        this.serverAccess = serverAccess;
    }

    private File file() {
        return new File(serverAccess.getWorldDirectory(), "homes.json");
    }

    public void load() {
        try {
            if (file().exists()) homes = GSON.fromJson(Files.readString(file().toPath()), HOMES_TYPE);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void save() {
        try {
            Files.createDirectories(file().toPath().getParent());
            Files.writeString(file().toPath(), GSON.toJson(homes, HOMES_TYPE));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Returns the stored inner map itself, so deleteHome and renameHome edit homes through it; a
     * player without homes gets an empty map.
     */
    public Map<String, HomeLocation> getHomes(UUID player) {
        return homes.getOrDefault(player, Collections.emptyMap());
    }

    public HomeLocation getHome(UUID player, String name) {
        return getHomes(player).get(name);
    }

    /** Stores the location, or where the player stands when null; an existing name is moved, so it doesn't count against the limit. */
    public boolean setHome(IPlayerAccess player, String name, HomeLocation location) {
        if (name == null || name.isEmpty()) return refuse(player, "Home name cannot be empty!");
        int limit = configManager.getConfig().homes_limit_default;
        Map<String, HomeLocation> own = getHomes(player.getUUID());
        // With a limit of 2 and homes a and b, c is refused but b passes again, as the name
        // already exists.
        if (!own.containsKey(name) && own.size() >= limit) return refuse(player, "You have reached the limit of " + limit + " homes!");
        // The player's map is created only here, after the checks, so a refused call adds no
        // entry.
        homes.computeIfAbsent(player.getUUID(), uuid -> new HashMap<>()).put(name, location != null ? location : player.getCurrentLocation());
        player.sendMessage("§aHome '" + name + "' set!", false);
        return true;
    }

    public boolean deleteHome(IPlayerAccess player, String name) {
        // One remove both finds and deletes; a missing name, or a player with no homes, gives null
        // and the not-found message.
        if (getHomes(player.getUUID()).remove(name) == null) return refuse(player, "Home '" + name + "' not found!");
        player.sendMessage("§aHome '" + name + "' deleted!", false);
        return true;
    }

    public boolean renameHome(IPlayerAccess player, String oldName, String newName) {
        Map<String, HomeLocation> own = getHomes(player.getUUID());
        if (!own.containsKey(oldName)) return refuse(player, "Home '" + oldName + "' not found!");
        if (newName == null || newName.isEmpty()) return refuse(player, "Home name cannot be empty!");
        // Renaming a home to its own name ends here as already existing.
        if (own.containsKey(newName)) return refuse(player, "Home '" + newName + "' already exists!");
        // remove hands the location straight to put, so the count is unchanged and the limit needs
        // no check.
        own.put(newName, own.remove(oldName));
        player.sendMessage("§aHome '" + oldName + "' renamed to '" + newName + "'!", false);
        return true;
    }

    private static boolean refuse(IPlayerAccess player, String message) {
        player.sendMessage("§c" + message, true);
        return false;
    }
}
