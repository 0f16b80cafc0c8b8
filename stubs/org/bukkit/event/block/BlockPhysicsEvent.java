// Stand-in for Bukkit's BlockPhysicsEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;

/**
 * Cannot be cancelled here, unlike Bukkit's event.
 */
public class BlockPhysicsEvent {
	final Block block;
	public BlockPhysicsEvent(Block block) { this.block = block; }
	public Block getBlock() { return block; }
}
