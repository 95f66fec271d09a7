/*
 * A platform-free view of one player for the shared home code: identity, chat, permission checks,
 * position and teleporting.
 */
package ru.raltenix.home.core;

import java.util.UUID;

import ru.raltenix.home.core.data.HomeLocation;

public interface IPlayerAccess {
    UUID getUUID();

    String getName();

    /** error marks a refusal. */
    void sendMessage(String message, boolean error);

    void teleport(HomeLocation location);

    boolean hasPermission(String permission, int defaultLevel);

    HomeLocation getCurrentLocation();
}
