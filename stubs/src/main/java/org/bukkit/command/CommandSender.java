// Stands in for the Bukkit API: a player or the console.
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);

    // The console's: every permission, and its name.
    default boolean hasPermission(String permission) {
        return true;
    }

    default String getName() {
        return "CONSOLE";
    }
}
