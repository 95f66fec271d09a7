/*
 * Players enter only through join, a method the game's list lacks, and byName matches display
 * names exactly.
 */
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/** Stand-in for the host's list of online players. */
public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    /** Sends to every player. */
    public void m_240416_(Component message, boolean overlay) {
        players.forEach(player -> player.m_5661_(message, overlay));
    }

    public ServerPlayer byName(String name) {
        return players.stream().filter(player -> player.m_7755_().getString().equals(name)).findFirst().orElse(null);
    }

    /** The player of that name, joining at the overworld's 0 64 0 if new. */
    public ServerPlayer join(String name) {
        ServerPlayer player = byName(name);
        if (player == null) {
            ServerLevel overworld = server.level("overworld");
            player = new ServerPlayer(server, name, overworld);
            player.m_8999_(overworld, 0, 64, 0, 0, 0);
            players.add(player);
        }
        return player;
    }
}
