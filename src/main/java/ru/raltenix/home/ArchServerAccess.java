/*
 * Exposes the config folder, the world directory and a way to run work on the server for one
 * MinecraftServer, through the IServerAccess interface. HomeModCommon builds it on server start
 * and hands it to the managers.
 */
package ru.raltenix.home;

import dev.architectury.platform.Platform;

import java.io.File;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.LevelResource;

import ru.raltenix.home.core.IServerAccess;

public class ArchServerAccess implements IServerAccess {
    private final MinecraftServer server;

    public ArchServerAccess(MinecraftServer server) {
        this.server = server;
    }

    @Override
    public File getConfigDirectory() {
        return Platform.getConfigFolder().toFile();
    }

    @Override
    public File getWorldDirectory() {
        return server.m_129843_(LevelResource.f_78182_).toFile();
    }

    @Override
    public void executeOnMainThread(Runnable runnable) {
        // The runnable is queued on the server's own executor instead of being run inline, so
        // callers on other threads have it executed by the server.
        server.execute(runnable);
    }
}
