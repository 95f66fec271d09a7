package dev.architectury.event.events.common;

import com.mojang.brigadier.CommandDispatcher;

import dev.architectury.event.Event;

import net.minecraft.commands.CommandSourceStack;

/** Stand-in for Architectury's command registration event. */
public interface CommandRegistrationEvent {
    Event<CommandRegistrationEvent> EVENT = new Event<>();

    /**
     * Both trailing parameters are untyped here, unlike Architectury.
     */
    void register(CommandDispatcher<CommandSourceStack> dispatcher, Object registryAccess, Object selection);
}
