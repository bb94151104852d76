// Bukkit stand-in.
package org.bukkit;

public enum Material { AIR, CAKE, OAK_SIGN, DIRT, DIAMOND }
