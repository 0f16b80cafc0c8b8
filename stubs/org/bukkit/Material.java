// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
	/**
	 * Only seven of Bukkit's many materials are defined here.
	 */
	AIR(0), STONE(1), PISTON_STICKY_BASE(29), PISTON_BASE(33), PISTON_EXTENSION(34), REDSTONE_TORCH_ON(76), REDSTONE_BLOCK(152);
	public final int id;
	Material(int id) { this.id = id; }
}
