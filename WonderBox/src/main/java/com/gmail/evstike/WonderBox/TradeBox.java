/*
 * Lets a player open one chest inventory together with a named online player; both open the same
 * Inventory object, so items either puts in show for the other. A missing or extra argument
 * returns false, so the usage text is sent instead.
 */
package com.gmail.evstike.WonderBox;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public class TradeBox implements CommandExecutor, Listener {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.RED + "The console cannot trade.");
			return true;
		}
		if(args.length != 1) {
			return false;
		}
		Player target = Bukkit.getServer().getPlayer(args[0]);
		if(target == null) {
			sender.sendMessage(ChatColor.RED + args[0] + " is not online.");
			return true;
		}
		Inventory inv = Bukkit.getServer().createInventory(target, InventoryType.CHEST, ChatColor.GREEN + "Trade");
		((Player) sender).openInventory(inv);
		target.openInventory(inv);
		return true;
	}
}
