/*
 * Sets up the home feature by registering lifecycle and command hooks, and keeps the three
 * managers in static fields for the rest of the code. Command registration happens at init, but
 * the managers only exist after the server has started. Until then the getters return null, and
 * any command that calls them throws inside HomeCommand's catch blocks. On stop, homes are saved
 * before teleport cleanup runs.
 */
package ru.raltenix.home;

import dev.architectury.event.events.common.CommandRegistrationEvent;
import dev.architectury.event.events.common.LifecycleEvent;

import ru.raltenix.home.command.HomeCommand;
import ru.raltenix.home.core.config.ConfigManager;
import ru.raltenix.home.core.manager.HomeManager;
import ru.raltenix.home.core.manager.TeleportManager;

public class HomeModCommon {
	public static final String MOD_ID = "home";

	private static ConfigManager configManager;
	private static HomeManager homeManager;
	private static TeleportManager teleportManager;

	public static void init() {
		LifecycleEvent.SERVER_STARTED.register(server -> {
			// Initialize managers
			var serverAccess = new ArchServerAccess(server);
			// Config is loaded first because both managers are built from it.
			configManager = new ConfigManager(serverAccess.getConfigDirectory());
			configManager.load();
			
			// HomeManager loads its data before it is passed to TeleportManager, so teleports see
			// the stored homes from the start.
			homeManager = new HomeManager(configManager, serverAccess);
			homeManager.load();
			
			teleportManager = new TeleportManager(configManager, homeManager, serverAccess);
		});

		LifecycleEvent.SERVER_STOPPING.register(server -> {
			// The null checks cover a stop that comes before SERVER_STARTED has set the fields.
			if (homeManager != null) homeManager.save();
			if (teleportManager != null) teleportManager.cleanup();
		});

		CommandRegistrationEvent.EVENT.register((dispatcher, registryAccess, selection) -> {
			HomeCommand.register(dispatcher);
		});
	}

    public static ConfigManager getConfigManager() { return configManager; }
    public static HomeManager getHomeManager() { return homeManager; }
    public static TeleportManager getTeleportManager() { return teleportManager; }
}
