/*
 * Plugin entry point that registers the listeners and command executors and keeps one chest-sized
 * backpack inventory per player in the backpacks map. The map is saved in the plugin config under
 * "backpacks.<uuid>". Joining builds the inventory from saved stacks through loadItem, and
 * quitting or disabling writes it back through saveItem. The backpack command and a right-click on
 * the backpack sign open the same inventory object.
 */
package com.gmail.evstike.WonderBox;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class WonderBox extends JavaPlugin implements Listener {
	
	public Permission playerPermission = new Permission( "playerAbilities.allowed" );

	public void onEnable() {
		getLogger().info("WonderBox has been enabled!");
        // The listener and the command executor are separate TradeBox and DisposalBox objects, so
        // a field set in one is not seen by the other.
        Bukkit.getServer().getPluginManager().registerEvents(new TradeBox(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new DisposalBox(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new Signs(), this);
		PluginManager pm = getServer().getPluginManager();
		pm.addPermission( playerPermission );
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		getCommand("disposal").setExecutor(new DisposalBox());
		getCommand("box").setExecutor(new TradeBox());
		getCommand("wonderbox").setExecutor(new Info());
		
		// Copying defaults and then saving writes any keys from the bundled default config that
		// the file lacks.
		getConfig().options().copyDefaults(true);
		saveConfig();
		// Replaying join for players already online fills the map after a reload, when no join
		// event fires for them.
		for(Player p : getServer().getOnlinePlayers())
			onPlayerJoin(new PlayerJoinEvent(p, null));
	
	}

	/**
	 * Holds an entry for each player online since the plugin was enabled.
	 */
	private HashMap<UUID, Inventory> backpacks = new HashMap<>();

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		// A CHEST inventory has 27 slots.
		Inventory inv = Bukkit.getServer().createInventory(e.getPlayer(), InventoryType.CHEST, ChatColor.BLUE + "Backpack");

		if(getConfig().contains("backpacks."+e.getPlayer().getUniqueId())) {
			// Each saved key (a, b, c...) becomes one addItem call, so stacks fill the first free
			// slots in key order and their old slot positions are lost.
			for(String item : getConfig().getConfigurationSection("backpacks." + e.getPlayer().getUniqueId()).getKeys(false))
				inv.addItem(loadItem(getConfig().getConfigurationSection("backpacks." + e.getPlayer().getUniqueId() + "." + item)));

		}
		// A rejoin replaces the earlier entry, so the inventory is rebuilt from what was saved on
		// quit.
		backpacks.put(e.getPlayer().getUniqueId(), inv);
	}


	@EventHandler
	public void onPlayerLeave(PlayerQuitEvent e) {
		// a fresh section drops stacks saved earlier that are no longer in the backpack
		getConfig().createSection("backpacks." + e.getPlayer().getUniqueId());

		// each stored stack gets its own key: a, b, c, ...
		char i = 'a';
		for(ItemStack itemStack : backpacks.get(e.getPlayer().getUniqueId())) {
			// Iterating an inventory yields every slot, and empty slots come back as null.
			if(itemStack != null)
				saveItem(getConfig().createSection("backpacks." + e.getPlayer().getUniqueId() + "." + i++), itemStack);
		}
		saveConfig();
	}

	public void onDisable(){

		Iterator<Map.Entry<UUID, Inventory>> iter = backpacks.entrySet().iterator();
		while(iter.hasNext()){
			Map.Entry<UUID, Inventory> entry = iter.next();
			if(!getConfig().contains("backpacks." + entry.getKey())){
				getLogger().info("WonderBox has been disabled");
			}
			// Recreating the section clears older keys. For example, stacks in slots 0 and 5 are
			// saved as keys a and b.
			getConfig().createSection("backpacks." + entry.getKey());
			char i = 'a';
			for(ItemStack itemStack : entry.getValue()) {
				if(itemStack != null)
					saveItem(getConfig().createSection("backpacks." + entry.getKey() + "." + i++), itemStack);
			}
			// The config is written once per player, inside the loop.
			saveConfig();
		}
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

		// The console is turned away before the cast to Player.
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.RED + "The console cannot have an backpack.");
			return true;
		}
		Player p = (Player) sender;

		if (cmd.getName().equalsIgnoreCase("backpack")) {
			p.openInventory(backpacks.get(p.getUniqueId()));

		}
		// Returning true for any command, including ones that are not handled, keeps Bukkit from
		// printing the usage message.
		return true;
	}

	@SuppressWarnings("deprecation")
	private void saveItem(ConfigurationSection section, ItemStack itemStack) {
		// The type is stored by its enum name so that loadItem can rebuild it with
		// Material.valueOf. The meta object is stored whole and cast back on load.
		section.set("type", itemStack.getType().name());
		section.set("amount", itemStack.getAmount());
		section.set("meta", itemStack.getItemMeta());
	}

	@SuppressWarnings("deprecation")
	private ItemStack loadItem(ConfigurationSection section){
		// Material.valueOf throws IllegalArgumentException if the saved name is not a known
		// material.
		ItemStack itemStack = new ItemStack(Material.valueOf(section.getString("type")), section.getInt("amount"));
		itemStack.setItemMeta((ItemMeta) section.get("meta"));
		return itemStack;
	}
	
	@EventHandler
	public void onSignChange(SignChangeEvent e){
	        // The text written here must match the check in onPlayerInteract exactly.
	        if(e.getPlayer().hasPermission("wonderbox.createsign.backpack")) 
	        if(e.getLine(0).equals("[Backpack]")) {
	        	
	            e.setLine(0, "[Box]");
	            e.setLine(1, "§1§lBackpack");
	            e.setLine(3, "§oRight Click!");
	        }
		}

		@EventHandler
		public void onPlayerInteract(PlayerInteractEvent e) {

			if(e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getClickedBlock().getState() instanceof Sign) {
				Sign s = (Sign) e.getClickedBlock().getState();
				if(e.getPlayer().hasPermission("wonderbox.sign.backpack")) 
				if(s.getLine(0).equals("[Box]") && s.getLine(1).equals("§1§lBackpack")) {
					Player player = e.getPlayer();	
							// This opens the same map entry as the backpack command, so changes
							// made through the sign are saved on quit as well.
							player.openInventory(backpacks.get(player.getUniqueId()));
				} 
			} 
		} 
		
	}
