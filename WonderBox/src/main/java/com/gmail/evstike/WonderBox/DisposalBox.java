/*
 * Opens a new, empty chest-sized Disposal inventory for a player, by command or by right-clicking
 * a sign. A [Disposal] sign placed with the create permission is rewritten to [Box] lines, which
 * the click handler then matches; no inventory is kept, so items left inside are not stored
 * anywhere.
 */
package com.gmail.evstike.WonderBox;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;

public class DisposalBox implements CommandExecutor, Listener {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

		// The console has no inventory to open; returning true keeps the usage text from being
		// sent.
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.RED + "The console cannot have a disposal.");
			return true;
		}
		openDisposal((Player) sender);
		return true;
	}

	private void openDisposal(Player player) {
		player.openInventory(Bukkit.getServer().createInventory(player, InventoryType.CHEST, ChatColor.RED + "Disposal"));
	}

	@EventHandler
	public void onSignChange(SignChangeEvent e){
		if(e.getPlayer().hasPermission("wonderbox.createsign.disposal"))
		if(e.getLine(0).equals("[Disposal]")) {

			e.setLine(0, "[Box]");
			e.setLine(1, "§c§lDisposal");
			e.setLine(3, "§oRight Click!");
		}
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {

		if(e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getClickedBlock().getState() instanceof Sign) {
			Sign s = (Sign) e.getClickedBlock().getState();
			if(e.getPlayer().hasPermission("wonderbox.sign.disposal"))
			if(s.getLine(0).equals("[Box]") && s.getLine(1).equals("§c§lDisposal")) {
				openDisposal(e.getPlayer());
			}
		}
	}
}
