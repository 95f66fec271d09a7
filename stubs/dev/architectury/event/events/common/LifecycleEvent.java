package dev.architectury.event.events.common;

import dev.architectury.event.Event;

import net.minecraft.server.MinecraftServer;

/** Stand-in for Architectury's server lifecycle events. */
public interface LifecycleEvent {
    /**
     * Architectury has more lifecycle events than these two.
     */
    Event<ServerState> SERVER_STARTED = new Event<>();
    Event<ServerState> SERVER_STOPPING = new Event<>();

    interface ServerState {
        void stateChanged(MinecraftServer server);
    }
}
