// Stand-in for Bukkit's Inventory and PlayerInventory.
package org.bukkit.inventory;

import java.util.*;

public class Inventory implements Iterable<ItemStack> {
	private final String title;
	public final ItemStack[] slots;

	public Inventory(String title, int size) {
		this.title = title;
		this.slots = new ItemStack[size];
	}

	/**
	 * Never merges like stacks and drops overflow; Bukkit merges and returns leftovers.
	 */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items)
			if (Arrays.asList(slots).contains(null))
				slots[Arrays.asList(slots).indexOf(null)] = item;
	}

	public ItemStack getItemInMainHand() { return slots[0]; }
	public Iterator<ItemStack> iterator() { return Arrays.asList(slots).iterator(); }
	public String toString() { return title + " " + Arrays.stream(slots).filter(Objects::nonNull).toList(); }
}
