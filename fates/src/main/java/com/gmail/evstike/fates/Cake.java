/*
 * Keeps a cake's eaten slices when a player breaks it and places it again, if the boolean "cake"
 * config key is true; the key is read on each event. Breaking a cake block adds a new cake item to
 * the breaker's inventory, and a data value above zero is written into it as one gray number line
 * of lore. Placing a main-hand cake that has lore parses each colour-stripped lore line as a
 * number and sets it as the new block's legacy data.
 */
package com.gmail.evstike.fates;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Cake implements Listener {

	Fates plugin;

	public Cake(Fates instance) {
		plugin = instance;
	}

	// метод восстановления съеденных кусков торта при установке
	@EventHandler
	public void onCakePlace(BlockPlaceEvent e) {
		FileConfiguration config = plugin.getConfig();
		if (config.getBoolean("cake")) {
			Player p = e.getPlayer();
			if (p.getInventory().getItemInMainHand().getType() == Material.CAKE) {
				Location loc = e.getBlock().getLocation();
				// проверка на обычный поставленный торт
				if (!p.getItemInHand().hasItemMeta()
						|| !p.getInventory().getItemInMainHand().getItemMeta().hasLore()) {
					// A cake with no meta or no lore returns here, so the placed block stays
					// whole.
					return;
				}
				// проверка на данные торта
				for (String line : p.getInventory().getItemInMainHand().getItemMeta().getLore()) {
					try {
						int slice = Integer.parseInt(ChatColor.stripColor(line));

						@SuppressWarnings("deprecation")
						Block block = loc.getWorld().getBlockAt(loc);
						// Each numeric lore line overwrites the block data, so with several
						// numbers the last one wins; a gray "3" line sets data 3.
						block.setBlockData(Bukkit.getUnsafe().fromLegacy(block.getType(), (byte) slice));
					} catch (NumberFormatException e1) {
						continue;
					}
				}
			}
		}
	}

	// метод сохранения кол-ва съеденных кусочков в предмете Cake
	@EventHandler
	public void onCakeBreak(BlockBreakEvent event) {
		FileConfiguration config = plugin.getConfig();
		if (config.getBoolean("cake")) {
			List<String> Lore = new ArrayList<>();
			Player p = event.getPlayer();
			if (event.getBlock().getType() == Material.CAKE) {
				ItemStack cake = new ItemStack(Material.CAKE);
				ItemMeta cakeMeta = cake.getItemMeta();
				@SuppressWarnings("deprecation")
				int slices = event.getBlock().getData();
				if (slices > 0) {
					Lore.add(ChatColor.GRAY + "" + slices);
					cakeMeta.setLore(Lore);
					cake.setItemMeta(cakeMeta);
					p.getInventory().addItem(cake);
				}
				// A whole cake gets no lore, so placing it returns early and nothing is restored.
				if (slices == 0) {
					p.getInventory().addItem(cake);
				}
			}
		}
	}
}
