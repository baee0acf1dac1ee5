// Stands in for a Bukkit server: loads plugins/*.jar and plays the host's part from console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final PrintStream out;
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final List<Map.Entry<Method, Listener>> moveHandlers = new ArrayList<>();
    private final Map<String, Player> players = new HashMap<>();

    public Server(PrintStream out) {
        this.out = out;
        Bukkit.server = this;
    }

    // Started in a server folder: enables each jar in plugins/, then reads console lines.
    public static void main(String[] args) throws Exception {
        final Server server = new Server(System.out);
        final File pluginsFolder = new File("plugins");
        for (final File jar : pluginsFolder.listFiles((folder, name) -> name.endsWith(".jar"))) {
            server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()), pluginsFolder);
        }
        final BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && !line.equals("stop")) {
            server.handle(line);
        }
        server.stop();
    }

    // Enables the plug-in whose plugin.yml the loader holds, with the data folder plugins/NAME/.
    @SuppressWarnings("unchecked")
    public void load(ClassLoader loader, File pluginsFolder) throws Exception {
        final Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        ((Map<String, Map<String, String>>) description.get("commands")).forEach((name, fields) -> commands.put(name, new Command(fields.get("usage"))));
        final JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")), commands);
        plugins.add(plugin);
        plugin.onEnable();
    }

    // join NAME, op NAME, move NAME X Y Z, or NAME /LABEL ARGS... where NAME may be CONSOLE
    public void handle(String line) throws ReflectiveOperationException {
        final String[] words = line.trim().split("\\s+");
        if (words[0].equals("join")) {
            players.put(words[1].toLowerCase(Locale.ROOT), new Player(words[1], out));
        } else if (words[0].equals("op")) {
            getPlayer(words[1]).setOp(true);
        } else if (words[0].equals("move")) {
            final Player player = getPlayer(words[1]);
            final Location to = new Location(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
            final PlayerMoveEvent event = new PlayerMoveEvent(player, player.getLocation(), to);
            for (final Map.Entry<Method, Listener> handler : moveHandlers) {
                handler.getKey().invoke(handler.getValue(), event);
            }
            if (!event.isCancelled()) {
                player.teleport(to);
            }
            out.println(player);
        } else {
            final String label = words[1].substring(1);
            commands.get(label).execute(words[0].equals("CONSOLE") ? getConsoleSender() : getPlayer(words[0]), label, Arrays.copyOfRange(words, 2, words.length));
        }
    }

    public void stop() {
        plugins.forEach(JavaPlugin::onDisable);
    }

    public CommandSender getConsoleSender() {
        return out::println;
    }

    // The server is its own plug-in manager.
    public Server getPluginManager() {
        return this;
    }

    // The online player of that name, case aside, or null.
    public Player getPlayer(String name) {
        // Only an exact name, case aside, is found here. Bukkit's getPlayer also takes the start
        // of a name and returns the closest online match.
        return players.get(name.toLowerCase(Locale.ROOT));
    }

    // Keeps each @EventHandler method of the listener that takes a PlayerMoveEvent.
    public void registerEvents(Listener listener, Plugin plugin) {
        // Events of any other type and the plugin argument are ignored here, unlike Bukkit, which
        // registers each @EventHandler method for whatever event it takes.
        for (final Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && Arrays.equals(method.getParameterTypes(), new Class<?>[] {PlayerMoveEvent.class})) {
                moveHandlers.add(Map.entry(method, listener));
            }
        }
    }
}
