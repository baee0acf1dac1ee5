/*
 * Handles the freeze command when it has exactly one argument. The word reload re-reads the
 * config, and any other value is looked up as an online player whose frozen state is then toggled.
 * Freezing zeroes the player's walk and fly speed, records their location and adds their UUID to
 * the shared list in Main that the move listener reads; unfreezing restores the speeds and removes
 * the UUID. Every reply is a config message with its placeholders filled in.
 */
package me.xii69.xfreeze.Commands;

import me.xii69.xfreeze.Main;
import me.xii69.xfreeze.Utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Resolved before the argument count is known to be one; with no arguments it stays null
        // and the method falls through to return false.
        final Player player = args.length > 0 ? Bukkit.getPlayer(args[0]) : null;
        if (args.length == 1) {
            // The literal reload is checked first, so it is never taken as a player name, and it
            // needs its own permission instead of xfreeze.use.
            if (args[0].equals("reload")) {
                if (sender.hasPermission("xfreeze.reload")) {
                    Main.getInstance().reloadConfig();
                    sender.sendMessage(Utils.getColorizedConfig("reload").replace("%PREFIX%", Utils.getColorizedConfig("prefix")));
                    return true;
                } else {
                    sender.sendMessage(Utils.getColorizedConfig("no-permission").replace("%PREFIX%", Utils.getColorizedConfig("prefix")));
                    return true;
                }
            }
            if (sender.hasPermission("xfreeze.use")) {
                if (player != null) {
                    // This is a reference comparison: a console sender is never a Player, so it
                    // passes, while a player naming themselves gets the self-freeze message.
                    if (player != sender) {
                        if (!Main.freezeList.contains(player.getUniqueId())) {
                            player.setWalkSpeed(0);
                            player.setFlySpeed(0);
                            Main.locations.put(player.getUniqueId(), player.getLocation());
                            Main.freezeList.add(player.getUniqueId());
                            sender.sendMessage(Utils.getColorizedConfig("freeze-admin").replace("%PLAYER%", player.getName()).replace("%PREFIX%", Utils.getColorizedConfig("prefix")));
                            player.sendMessage(Utils.getColorizedConfig("freeze").replace("%STAFF%", sender.getName()).replace("%PREFIX%", Utils.getColorizedConfig("prefix")));
                        } else {
                            // Restores the Bukkit default speeds of 0.2 and 0.1, not whatever
                            // speeds the player had before being frozen.
                            player.setWalkSpeed(0.2f);
                            player.setFlySpeed(0.1f);
                            Main.freezeList.remove(player.getUniqueId());
                            sender.sendMessage(Utils.getColorizedConfig("unfreeze-admin").replace("%PLAYER%", player.getName()).replace("%PREFIX%", Utils.getColorizedConfig("prefix")));
                            player.sendMessage(Utils.getColorizedConfig("unfreeze").replace("%STAFF%", sender.getName()).replace("%PREFIX%", Utils.getColorizedConfig("prefix")));
                        }
                    } else {
                        sender.sendMessage(Utils.getColorizedConfig("self-freeze").replace("%PREFIX%", Utils.getColorizedConfig("prefix")));
                    }
                } else {
                    sender.sendMessage(Utils.getColorizedConfig("player-not-found").replace("%PLAYER%", args[0]).replace("%PREFIX%", Utils.getColorizedConfig("prefix")));
                }
                return true;
            } else {
                sender.sendMessage(Utils.getColorizedConfig("no-permission").replace("%PREFIX%", Utils.getColorizedConfig("prefix")));
                return true;
            }
        }
        // Any other argument count returns false, which makes Bukkit show the command's usage
        // text.
        return false;
    }
}
