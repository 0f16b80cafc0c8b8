// Stand-in for Bukkit's BlockState: a copy of one block's type and data value.
package org.bukkit.block;

import org.bukkit.material.PistonBaseMaterial;

public class BlockState {
	final Block block;
	PistonBaseMaterial data;
	BlockState(Block block) { this.block = block; data = new PistonBaseMaterial(block.type, block.data); }
	public PistonBaseMaterial getData() { return data; }
	public void setData(PistonBaseMaterial data) { this.data = data; }
	public void update() { block.data = data.data; }
}
