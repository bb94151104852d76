// Stand-in for Bukkit's Bukkit and UnsafeValues.
package org.bukkit;

public final class Bukkit {
	static Server server;
	public static Server getServer() { return server; }
	public static Server getUnsafe() { return server; }
}
