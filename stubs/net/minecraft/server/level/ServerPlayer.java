/*
 * Keeps position and messages in fields; m_20310_ grants only permission level 0 or below, whereas
 * the game checks the player's op level, and m_20148_ always derives the UUID from the name.
 */
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

/** Stand-in for the host's player: where it is, and every message it gets, printed and kept. */
public class ServerPlayer {
    public final MinecraftServer f_8924_;
    public final List<Component> messages = Collections.synchronizedList(new ArrayList<>());
    private final String name;
    private ServerLevel level;
    private double x, y, z;
    private float yaw, pitch;

    public ServerPlayer(MinecraftServer server, String name, ServerLevel level) {
        this.f_8924_ = server;
        this.name = name;
        this.level = level;
    }

    /** The same for a name on every start. */
    public UUID m_20148_() {
        return UUID.nameUUIDFromBytes(name.getBytes());
    }

    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    public void m_5661_(Component message, boolean overlay) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }

    public void m_8999_(ServerLevel level, double x, double y, double z, float yaw, float pitch) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public boolean m_20310_(int level) {
        return level <= 0;
    }

    public Level m_9236_() {
        return level;
    }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public float m_146908_() { return yaw; }
    public float m_146909_() { return pitch; }
}
