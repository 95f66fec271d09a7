/*
 * Wraps one ServerPlayer in the IPlayerAccess interface so HomeCommand can work through plain
 * calls and HomeLocation values. It covers the player's UUID and name, chat messages coloured by
 * severity, teleporting to a stored HomeLocation, a permission check, and a snapshot of where the
 * player stands now. Each instance is built per command call and holds only the player reference.
 */
package ru.raltenix.home;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

import ru.raltenix.home.core.IPlayerAccess;
import ru.raltenix.home.core.data.HomeLocation;

public class ArchPlayerAccess implements IPlayerAccess {
    private final ServerPlayer player;

    public ArchPlayerAccess(ServerPlayer player) {
        this.player = player;
    }

    @Override
    public UUID getUUID() {
        return player.m_20148_();
    }

    @Override
    public String getName() {
        return player.m_7755_().getString();
    }

    @Override
    public void sendMessage(String message, boolean error) {
        // Strip Minecraft formatting codes and pick the chat colour instead
        String clean = message.replace("§a", "").replace("§c", "").replace("§e", "");
        // The colour is picked from the unstripped text: error wins, then any §e gives yellow,
        // else green. For example, "§cInvalid dimension: x" with error true is shown as "Invalid
        // dimension: x" in red. Codes other than §a, §c and §e stay in the text.
        ChatFormatting format = error ? ChatFormatting.RED
            : (message.contains("§e") ? ChatFormatting.YELLOW
                : ChatFormatting.GREEN);
        player.m_5661_(Component.m_237113_(clean).m_130940_(format), false);
    }

    @Override
    public void teleport(HomeLocation location) {
        // The stored dimension string, such as "minecraft:the_nether", is parsed into a
        // ResourceLocation and wrapped as a level key, so it must hold an id in that form.
        ResourceKey<Level> key = ResourceKey.m_135785_(Registries.f_256858_,
            new ResourceLocation(location.dimension));
        ServerLevel world = player.f_8924_.m_129880_(key);
        // A null world means the server returned no level for that key; the player gets a red
        // message and is not moved.
        if (world != null) {
            player.m_8999_(world, location.x, location.y, location.z, location.yaw, location.pitch);
        } else {
            sendMessage("§cInvalid dimension: " + location.dimension, true);
        }
    }

    @Override
    public boolean hasPermission(String permission, int defaultLevel) {
        return player.m_20310_(defaultLevel);
    }

    @Override
    public HomeLocation getCurrentLocation() {
        // The dimension is stored as the level key's id string, the same form teleport parses
        // back, so a snapshot taken here can be teleported to later.
        return new HomeLocation(
            player.m_9236_().m_46472_().m_135782_().toString(),
            player.m_20185_(),
            player.m_20186_(),
            player.m_20189_(),
            player.m_146908_(),
            player.m_146909_()
        );
    }
}
