/*
 * Saves the default config, then registers a Cake listener on enable.
 */
package com.gmail.evstike.fates;

import org.bukkit.plugin.java.JavaPlugin;

public class Fates extends JavaPlugin {

	public void onEnable() {
		saveDefaultConfig();
		getServer().getPluginManager().registerEvents(new Cake(this), this);
	}
}
