// Stands in for the Bukkit API: the static entry point to the running server.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {

    static Server server;

    public static Player getPlayer(String name) {
        return server.getPlayer(name);
    }
}
