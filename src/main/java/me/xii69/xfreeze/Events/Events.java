/*
 * Undoes upward movement by frozen players: zero walk speed stops walking, but a jump still raises
 * Y, so such moves are cancelled and the player is teleported back to the saved location.
 */
package me.xii69.xfreeze.Events;

import me.xii69.xfreeze.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class Events implements Listener {

    @EventHandler
    public void onJump(PlayerMoveEvent e) {
        final Player player = e.getPlayer();
        if (Main.freezeList.contains(player.getUniqueId())) {
            if (e.getTo().getY() > e.getFrom().getY()) {
                player.teleport(Main.locations.get(player.getUniqueId()));
                e.setCancelled(true);
            }
        }
    }
}
