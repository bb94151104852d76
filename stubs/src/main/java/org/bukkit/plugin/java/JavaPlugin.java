// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.logging.Logger;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin implements CommandExecutor {
	public String name;
	public File file;
	public FileConfiguration config;

	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
	public Logger getLogger() { return Logger.getLogger(name); }
	public Server getServer() { return Bukkit.getServer(); }
	public Command getCommand(String name) { return getServer().getCommand(name); }

	public FileConfiguration getConfig() { return config; }

	public void saveConfig() {
		try {
			file.getParentFile().mkdirs();
			Files.writeString(file.toPath(), new Yaml().dump(config.map));
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}

	/**
	 * Re-dumps the parsed YAML, losing the jar file's comments and layout; Bukkit copies the file
	 * byte for byte.
	 */
	public void saveDefaultConfig() {
		if (file.exists()) return;
		config = new FileConfiguration(new Yaml().load(getClass().getResourceAsStream("/config.yml")));
		saveConfig();
	}
}
