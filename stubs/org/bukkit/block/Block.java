// Stand-in for Bukkit's Block.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.Server;

public class Block {
	final Server server;
	final int x, y, z;
	Material type = Material.AIR;
	byte data;
	public boolean powered;
	public Block(Server server, int x, int y, int z) { this.server = server; this.x = x; this.y = y; this.z = z; }
	public Block getRelative(int dx, int dy, int dz) { return server.getBlockAt(x + dx, y + dy, z + dz); }
	public Block getRelative(BlockFace face, int distance) { return getRelative(face.x * distance, face.y * distance, face.z * distance); }
	public Material getType() { return type; }
	public int getTypeId() { return type.id; }
	public void setType(Material type) { this.type = type; data = 0; }
	public byte getData() { return data; }
	public void setData(byte data) { this.data = data; }
	/**
	 * Reads only the flag, unlike Bukkit, which checks redstone power reaching the block.
	 */
	public boolean isBlockPowered() { return powered; }
	public BlockState getState() { return new BlockState(this); }
	public PistonMoveReaction getPistonMoveReaction() {
		return type == Material.REDSTONE_TORCH_ON ? PistonMoveReaction.BREAK : type == Material.PISTON_EXTENSION ? PistonMoveReaction.BLOCK : PistonMoveReaction.MOVE;
	}
	/**
	 * Drops no items, unlike Bukkit.
	 */
	public boolean breakNaturally() { setType(Material.AIR); return true; }
}
