/*
 * Imitates the server with exactly the three vanilla dimensions, made at construction, and execute
 * runs each task at once on the calling thread, whereas the game queues it for the server thread.
 */
package net.minecraft.server;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;

/** Stand-in for the game server. */
public class MinecraftServer {
    private final Path worldFolder;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new HashMap<>();
    private final PlayerList playerList = new PlayerList(this);

    public MinecraftServer(Path worldFolder) {
        this.worldFolder = worldFolder;
        for (String id : new String[] {"overworld", "the_nether", "the_end"}) {
            ResourceKey<Level> key = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(id));
            levels.put(key, new ServerLevel(key));
        }
    }

    public ServerLevel level(String id) {
        return m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(id)));
    }

    public ServerLevel m_129880_(ResourceKey<Level> dimension) {
        return levels.get(dimension);
    }

    public Path m_129843_(LevelResource resource) {
        return worldFolder.resolve(resource.path()).normalize();
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    /** Commands run under this lock, so a task from another thread waits its turn. */
    public synchronized void execute(Runnable task) {
        task.run();
    }
}
