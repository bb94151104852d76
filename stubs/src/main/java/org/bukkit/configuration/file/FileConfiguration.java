// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.util.Map;
import org.bukkit.configuration.ConfigurationSection;

public class FileConfiguration extends ConfigurationSection {
	public FileConfiguration(Map<String, Object> map) { super(map); }
	// Defaults live only in the jar's config.yml, which saveDefaultConfig copies.
	public FileConfiguration options() { return this; }
	public FileConfiguration copyDefaults(boolean value) { return this; }
}
