/*
 * Sends a player to one of their saved homes after a delay: HomeManager supplies the location when
 * the request is made, ConfigManager the delay, and the server's main thread does the move.
 */
package ru.raltenix.home.core.manager;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import ru.raltenix.home.core.IPlayerAccess;
import ru.raltenix.home.core.IServerAccess;
import ru.raltenix.home.core.config.ConfigManager;
import ru.raltenix.home.core.data.HomeLocation;

/** Teleports after the configured delay; the wait runs on its own thread, the move on the server's. */
public class TeleportManager {
    private final ConfigManager configManager;
    private final HomeManager homeManager;
    private final IServerAccess serverAccess;
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    public TeleportManager(ConfigManager configManager, HomeManager homeManager, IServerAccess serverAccess) {
        this.configManager = configManager;
        this.homeManager = homeManager;
        this.serverAccess = serverAccess;
    }

    public void teleportToHome(IPlayerAccess player, String name) {
        // Taken now, so changing or deleting the home during the delay doesn't change the
        // destination.
        HomeLocation home = homeManager.getHome(player.getUUID(), name);
        if (home == null) {
            player.sendMessage("§cHome '" + name + "' not found!", true);
            return;
        }
        // Read on each request; 0 runs the task as soon as the scheduler thread is free, and a
        // negative value counts as 0.
        int delay = configManager.getConfig().teleport_delay_seconds;
        player.sendMessage("§eTeleporting to '" + name + "' in " + delay + " seconds...", false);
        scheduler.schedule(() -> serverAccess.executeOnMainThread(() -> {
            player.teleport(home);
            player.sendMessage("§aTeleported to '" + name + "'!", false);
        }), delay, TimeUnit.SECONDS);
    }

    /** Drops pending teleports and ends the thread, so the server can stop. */
    public void cleanup() {
        // After this, schedule rejects new tasks, so a later teleportToHome throws
        // RejectedExecutionException.
        scheduler.shutdownNow();
    }
}
