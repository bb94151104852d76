// Bukkit stand-in.
package org.bukkit.configuration;

import java.util.*;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class ConfigurationSection {
	public final Map<String, Object> map;

	public ConfigurationSection(Map<String, Object> map) { this.map = map; }

	public Object get(String path) {
		Object value = map;
		for (String key : path.split("\\."))
			value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
		return value;
	}

	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = map;
		for (int i = 0; i < keys.length - 1; i++)
			section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		section.put(keys[keys.length - 1], value);
	}

	public boolean contains(String path) { return get(path) != null; }
	public ConfigurationSection getConfigurationSection(String path) { return get(path) instanceof Map section ? new ConfigurationSection(section) : null; }
	// The deep flag is ignored and only this section's own keys come back; Bukkit with true also
	// lists nested paths.
	public Set<String> getKeys(boolean deep) { return map.keySet(); }
	public String getString(String path) { return Objects.toString(get(path), null); }
	public int getInt(String path) { return get(path) instanceof Number n ? n.intValue() : 0; }
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

	public ConfigurationSection createSection(String path) {
		set(path, new LinkedHashMap<>());
		return getConfigurationSection(path);
	}
}
