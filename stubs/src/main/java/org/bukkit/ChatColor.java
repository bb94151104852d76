// Bukkit stand-in.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only four colours exist here; Bukkit's ChatColor has the full set.
	 */
	BLUE('9'), GREEN('a'), GRAY('7'), RED('c');
	private final char code;
	ChatColor(char code) { this.code = code; }
	public String toString() { return "§" + code; }
	public static String stripColor(String text) { return text.replaceAll("§.", ""); }
}
