/*
 * Plugin entry point that wires the freeze command executor and the move listener into the server
 * and holds the state they share. The static plugin reference lets other classes reach the config
 * through getInstance, and the static freezeList and locations together record who is frozen and
 * where. Startup and shutdown each print a coloured banner to the console.
 */
package me.xii69.xfreeze;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import me.xii69.xfreeze.Commands.Commands;
import me.xii69.xfreeze.Events.Events;
import me.xii69.xfreeze.Utils.Utils;

import org.bukkit.Location;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {

    /**
     * Set in onEnable and cleared in onDisable, so getInstance returns null outside that window
     * and config lookups through Utils would fail then.
     */
    public static Plugin plugin;
    /**
     * Where each player was frozen, by UUID. Each freeze sets the player's own entry, and the move
     * listener teleports a rising frozen player back to it.
     */
    public static HashMap<UUID, Location> locations = new HashMap<>();
    /**
     * UUIDs of frozen players; the command adds one only after a contains check, so each UUID
     * appears at most once, and both the command and the listener test membership with a linear
     * scan.
     */
    public static ArrayList<UUID> freezeList = new ArrayList<>();

    @Override
    public void onEnable() {
        // Assigned first so the instance is available before any command or listener can run.
        plugin = this;
        // Writes the bundled config.yml to the data folder only if none exists, so the message
        // keys that Utils reads are present on first start.
        saveDefaultConfig();
        // getCommand returns null if freeze is not declared in plugin.yml, which would throw here.
        getCommand("freeze").setExecutor(new Commands());
        getServer().getPluginManager().registerEvents(new Events(), this);
        // consoleSender turns the &a codes into green; the disable banner uses &c for red.
        consoleSender("&a# # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # #");
        consoleSender("&a#               ________                                                      #");
        consoleSender("&a#              |        \\                                                     #");
        consoleSender("&a#     __    __ | $$$$$$$$______    ______    ______   ________   ______       #");
        consoleSender("&a#    |  \\  /  \\| $$__   /      \\  /      \\  /      \\ |        \\ /      \\      #");
        consoleSender("&a#     \\$$\\/  $$| $$  \\ |  $$$$$$\\|  $$$$$$\\|  $$$$$$\\ \\$$$$$$$$|  $$$$$$\\     #");
        consoleSender("&a#      >$$  $$ | $$$$$ | $$   \\$$| $$    $$| $$    $$  /    $$ | $$    $$     #");
        consoleSender("&a#     /  $$$$\\ | $$    | $$      | $$$$$$$$| $$$$$$$$ /  $$$$_ | $$$$$$$$     #");
        consoleSender("&a#    |  $$ \\$$\\| $$    | $$       \\$$     \\ \\$$     \\|  $$    \\ \\$$     \\     #");
        consoleSender("&a#     \\$$   \\$$ \\$$     \\$$        \\$$$$$$$  \\$$$$$$$ \\$$$$$$$$  \\$$$$$$$     #");
        consoleSender("&a#                                                                             #");
        consoleSender("&a#     Version: 1.3.0   -   Discord: chat.example/join-now                     #");
        consoleSender("&a#                                                                             #");
        consoleSender("&a# # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # #");
    }

    @Override
    public void onDisable() {
        plugin = null;
        consoleSender("&c# # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # #");
        consoleSender("&c#               ________                                                      #");
        consoleSender("&c#              |        \\                                                     #");
        consoleSender("&c#     __    __ | $$$$$$$$______    ______    ______   ________   ______       #");
        consoleSender("&c#    |  \\  /  \\| $$__   /      \\  /      \\  /      \\ |        \\ /      \\      #");
        consoleSender("&c#     \\$$\\/  $$| $$  \\ |  $$$$$$\\|  $$$$$$\\|  $$$$$$\\ \\$$$$$$$$|  $$$$$$\\     #");
        consoleSender("&c#      >$$  $$ | $$$$$ | $$   \\$$| $$    $$| $$    $$  /    $$ | $$    $$     #");
        consoleSender("&c#     /  $$$$\\ | $$    | $$      | $$$$$$$$| $$$$$$$$ /  $$$$_ | $$$$$$$$     #");
        consoleSender("&c#    |  $$ \\$$\\| $$    | $$       \\$$     \\ \\$$     \\|  $$    \\ \\$$     \\     #");
        consoleSender("&c#     \\$$   \\$$ \\$$     \\$$        \\$$$$$$$  \\$$$$$$$ \\$$$$$$$$  \\$$$$$$$     #");
        consoleSender("&c#                                                                             #");
        consoleSender("&c#     Version: 1.3.0   -   Discord: chat.example/join-now                     #");
        consoleSender("&c#                                                                             #");
        consoleSender("&c# # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # # #");
    }

    public static Plugin getInstance() {
        return plugin;
    }

    /**
     * Translates & colour codes before sending, so banner lines can embed them.
     */
    public void consoleSender(String msg) {
        this.getServer().getConsoleSender().sendMessage(Utils.colorize(msg));
    }
}
