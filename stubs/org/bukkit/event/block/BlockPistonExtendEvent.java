// Stand-in for Bukkit's BlockPistonExtendEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;

/**
 * Has no direction or pushed-block list, unlike Bukkit's event.
 */
public class BlockPistonExtendEvent {
	final Block block;
	boolean cancelled;
	public BlockPistonExtendEvent(Block block) { this.block = block; }
	public Block getBlock() { return block; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
	public boolean isCancelled() { return cancelled; }
}
