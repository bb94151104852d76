// Bukkit stand-in.
package org.bukkit.permissions;

import java.util.List;

/**
 * Children carry no true or false value here, unlike Bukkit.
 */
public record Permission(String getName, List<String> children) {
	public Permission(String name) { this(name, List.of()); }
}
