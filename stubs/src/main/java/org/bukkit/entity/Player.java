// Stands in for the Bukkit API: an online player, whose messages are printed as [NAME] message.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

    private final String name;
    private final PrintStream out;
    private final UUID uniqueId = UUID.randomUUID();
    // Where a player joins, and Bukkit's default walk and fly speeds.
    private Location location = new Location(0, 64, 0);
    private float walkSpeed = 0.2f;
    private float flySpeed = 0.1f;
    private boolean op;

    public Player(String name, PrintStream out) {
        this.name = name;
        this.out = out;
    }

    @Override
    public void sendMessage(String message) {
        out.println("[" + name + "] " + message);
    }

    // An op has every permission, anyone else none.
    @Override
    public boolean hasPermission(String permission) {
        return op;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public Location getLocation() {
        return location;
    }

    public void teleport(Location location) {
        this.location = location;
    }

    public void setWalkSpeed(float walkSpeed) {
        this.walkSpeed = walkSpeed;
    }

    public void setFlySpeed(float flySpeed) {
        this.flySpeed = flySpeed;
    }

    @Override
    public String toString() {
        return name + " at " + location + ", walk speed " + walkSpeed + ", fly speed " + flySpeed;
    }
}
