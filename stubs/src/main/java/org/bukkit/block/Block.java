// Bukkit stand-in.
package org.bukkit.block;

import org.bukkit.*;
import org.bukkit.block.data.BlockData;

public class Block {
	private final Location location;
	private BlockData data = new BlockData(Material.AIR, (byte) 0);
	public String[] lines;
	public Block(Location location) { this.location = location; }
	/**
	 * A non-sign block returns itself here; Bukkit always returns a BlockState.
	 */
	public Object getState() { return getType() == Material.OAK_SIGN ? new Sign(lines) : this; }
	public Location getLocation() { return location; }
	public Material getType() { return data.getMaterial(); }
	public byte getData() { return data.data(); }
	public void setBlockData(BlockData data) { this.data = data; }
}
