/*
 * Unlike a game server it has no tick loop or network: each console line runs at once, as the
 * console when it starts with a slash, as the named player otherwise.
 */
package host;

import com.mojang.brigadier.CommandDispatcher;

import dev.architectury.event.events.common.CommandRegistrationEvent;
import dev.architectury.event.events.common.LifecycleEvent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import ru.raltenix.home.forge.HomeModForge;

/** Example host, a stand-in for the game server: loads the mod as Forge would and runs console lines. */
public class ConsoleHost {
    public final MinecraftServer server;
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public ConsoleHost(Path worldFolder) {
        server = new MinecraftServer(worldFolder);
        CommandRegistrationEvent.EVENT.fire(listener -> listener.register(dispatcher, null, null));
        LifecycleEvent.SERVER_STARTED.fire(listener -> listener.stateChanged(server));
    }

    /** Runs one line; returns what to print. */
    public String run(String line) {
        // Under the server's lock, as delayed teleports are
        synchronized (server) {
            try {
                String[] words = line.split(" ", 2);
                // A line that starts with the command is the console's, which has no player
                ServerPlayer player = line.startsWith("/") ? null : server.m_6846_().join(words[0]);
                String command = player == null ? line : words[1];
                if (command.startsWith("/")) return "result " + dispatcher.execute(command.substring(1), new CommandSourceStack(server, player));
                String[] at = words[1].split(" ");
                if (!at[0].equals("at")) return "Unknown line: " + line;
                ServerLevel level = server.level(at.length > 4 ? at[4] : "overworld");
                if (level == null) return "Unknown dimension: " + at[4];
                player.m_8999_(level, Double.parseDouble(at[1]), Double.parseDouble(at[2]), Double.parseDouble(at[3]), 0, 0);
                return words[0] + " is at " + words[1].substring(3);
            } catch (Exception e) {
                return e.getMessage();
            }
        }
    }

    public void stop() {
        LifecycleEvent.SERVER_STOPPING.fire(listener -> listener.stateChanged(server));
    }

    public static void main(String[] args) throws IOException {
        new HomeModForge();
        ConsoleHost host = new ConsoleHost(Path.of("world"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) System.out.println(host.run(line.trim()));
        }
        host.stop();
    }
}
