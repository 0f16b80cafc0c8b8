// Stand-in for Bukkit's PistonBaseMaterial: a piston base's data value.
package org.bukkit.material;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;

public class PistonBaseMaterial {
	final boolean sticky;
	public byte data;
	public PistonBaseMaterial(Material type, byte data) { sticky = type == Material.PISTON_STICKY_BASE; this.data = data; }
	/**
	 * Data 6 or 7 throws here, where Bukkit returns SELF.
	 */
	public BlockFace getFacing() { return BlockFace.values()[data & 7]; }
	public boolean isPowered() { return (data & 8) != 0; }
	public void setPowered(boolean powered) { data = (byte) (powered ? data | 8 : data & ~8); }
	public boolean isSticky() { return sticky; }
}
