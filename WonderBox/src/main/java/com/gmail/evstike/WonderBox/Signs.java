/*
 * Turns a sign whose first line is "[CraftBox]" into a workbench sign when its creator has the
 * create permission. A player with the use permission who right-clicks that sign then gets a
 * crafting grid.
 */
package com.gmail.evstike.WonderBox;

import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class Signs implements Listener {

	@EventHandler 
	public void onSignChange(SignChangeEvent e){
        if(e.getPlayer().hasPermission("wonderbox.createsign.craft"))
        if(e.getLine(0).equals("[CraftBox]")) {

            e.setLine(0, "[Box]");
            e.setLine(1, "§d§lWorkbench");
            e.setLine(3, "§oRight Click!");
        }
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {

		if(e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getClickedBlock().getState() instanceof Sign) {
			Sign s = (Sign) e.getClickedBlock().getState();
			if(e.getPlayer().hasPermission("wonderbox.sign.craft")) 
			if(s.getLine(0).equals("[Box]") && s.getLine(1).equals("§d§lWorkbench")) {
				Player player = e.getPlayer();
						// Passing true opens the grid at the player's own location even though no
						// workbench block stands there.
						player.openWorkbench(player.getLocation(), true);
			} 
		} 
	}
}
