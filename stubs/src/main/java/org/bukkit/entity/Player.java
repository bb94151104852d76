// Bukkit stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.inventory.*;

public class Player extends CommandSender {
	public final String name;
	public final Set<String> granted = new HashSet<>();
	public final Inventory inventory = new Inventory("Inventory", 36);
	public Inventory open;

	public Player(String name) { this.name = name; }

	/**
	 * Only granted names count here; ops and permission defaults add nothing, unlike Bukkit.
	 */
	public boolean hasPermission(String permission) { return granted.contains(permission); }

	public void openInventory(Inventory inventory) {
		open = inventory;
		super.sendMessage(name + " opens " + inventory);
	}

	public void openWorkbench(Location location, boolean force) {
		open = null;
		super.sendMessage(name + " opens Crafting");
	}

	public void sendMessage(String message) { super.sendMessage("[" + name + "] " + message); }
	public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }
	public Location getLocation() { return new Location(Bukkit.getServer(), 0, 64, 0); }
	public Inventory getInventory() { return inventory; }
	public ItemStack getItemInHand() { return inventory.getItemInMainHand(); }
}
