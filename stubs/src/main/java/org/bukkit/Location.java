// Stand-in for Bukkit's Location, in the server's one World.
package org.bukkit;

public record Location(Server getWorld, int x, int y, int z) {}
