/*
 * Keeps pistons from staying or becoming extended without power by listening to block physics and
 * piston extend events. Both handlers rely on isPowered, which counts a piston as powered if the
 * piston itself is powered, a neighbour that is not a piston base or air is powered, or a
 * neighbour has type id 76 or 152. A physics update on an unpowered piston still marked powered
 * retracts it by hand. The constructor registers the listener, so building it is enough to
 * activate both handlers.
 */
package darkshadow44.PistonFix;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.block.PistonMoveReaction;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPhysicsEvent;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.material.PistonBaseMaterial;

public class AllListener implements Listener{
	PistonFix plugin;
	public AllListener(PistonFix plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		this.plugin = plugin;
	}
	/**
	 * The three isPowerSource methods have the same body, so the direction in the name does not
	 * change the check.
	 */
	boolean isPowerSourceSide(Block block){
		return block.getTypeId()==76||block.getTypeId()==152;
	}
	boolean isPowerSourceAbove(Block block){
		return block.getTypeId()==76||block.getTypeId()==152;
	}
	boolean isPowerSourceBelow(Block block){
		return block.getTypeId()==76||block.getTypeId()==152;
	}
	public boolean isPowered(Block pistonBase) {
		Block xn1 = pistonBase.getRelative(-1, 0, 0);
		Block xp1 = pistonBase.getRelative(1, 0, 0);
		Block yn1 = pistonBase.getRelative(0, -1, 0);
		Block yp1 = pistonBase.getRelative(0, 1, 0);
		Block zp1 = pistonBase.getRelative(0, 0, 1);
		Block zn1 = pistonBase.getRelative(0, 0, -1);
		// A powered neighbour counts only if it is not a piston base, sticky piston base or air,
		// so power reported for such blocks is ignored.
		boolean xn = xn1.isBlockPowered()&&!(xn1.getType()==Material.PISTON_BASE||xn1.getType()==Material.PISTON_STICKY_BASE||xn1.getType()==Material.AIR);
		boolean xp = xp1.isBlockPowered()&&!(xp1.getType()==Material.PISTON_BASE||xp1.getType()==Material.PISTON_STICKY_BASE||xp1.getType()==Material.AIR);
		boolean yn = yn1.isBlockPowered()&&!(yn1.getType()==Material.PISTON_BASE||yn1.getType()==Material.PISTON_STICKY_BASE||yn1.getType()==Material.AIR);
		boolean yp = yp1.isBlockPowered()&&!(yp1.getType()==Material.PISTON_BASE||yp1.getType()==Material.PISTON_STICKY_BASE||yp1.getType()==Material.AIR);
		boolean zp = zp1.isBlockPowered()&&!(zp1.getType()==Material.PISTON_BASE||zp1.getType()==Material.PISTON_STICKY_BASE||zp1.getType()==Material.AIR);
		boolean zn = zn1.isBlockPowered()&&!(zn1.getType()==Material.PISTON_BASE||zn1.getType()==Material.PISTON_STICKY_BASE||zn1.getType()==Material.AIR);
		boolean poweredNeighbour = xn||xp||yn||yp||zp||zn;
		// adjacent power sources by type id (76, 152)
		boolean sourceNearby = isPowerSourceAbove(yp1)||isPowerSourceSide(xn1)||isPowerSourceSide(xp1)||isPowerSourceSide(zp1)||isPowerSourceSide(zn1)||isPowerSourceSide(yn1);
		return pistonBase.isBlockPowered()||poweredNeighbour||sourceNearby;
	}

	@EventHandler
	public void onBlockPhysicsEvent(BlockPhysicsEvent event) {
		Material type = event.getBlock().getType();
		if (type==Material.PISTON_BASE||type==Material.PISTON_STICKY_BASE) {
			Block piston = event.getBlock();
			if (!isPowered(piston)) {
				BlockState state = event.getBlock().getState();
				PistonBaseMaterial pistonBase = (PistonBaseMaterial) state.getData();
				// The block data can still mark the piston as extended after it lost power;
				// clearing the flag and calling update writes the retracted state back to the
				// world.
				if (pistonBase.isPowered()) {
					BlockFace pistonDirection = pistonBase.getFacing();
					pistonBase.setPowered(false);
					state.setData(pistonBase);
					state.update();
					// The head sits one step along the facing direction and is replaced with air
					// whatever it is. For example, a piston at z=0 facing z=-1 has its head at
					// z=-1, and a sticky piston checks the block at z=-2.
					piston.getRelative(pistonDirection, 1).setType(Material.AIR);
					if (pistonBase.isSticky()) {
						Block stuck = piston.getRelative(pistonDirection, 2);
						if(stuck!=null&&stuck.getType()!=Material.AIR){
							// A movable block has its type and data copied into the head position
							// before its old spot is cleared. A breakable block is dropped in
							// place, and blocks with any other reaction stay where they are.
							if (stuck.getPistonMoveReaction() == PistonMoveReaction.MOVE) {
								piston.getRelative(pistonDirection, 1).setType(stuck.getType());
								piston.getRelative(pistonDirection, 1).setData(stuck.getData());
								stuck.setType(Material.AIR);
							} else if (stuck.getPistonMoveReaction() == PistonMoveReaction.BREAK) {
								stuck.breakNaturally();
							}
						}
					}
				}
			}
		}
	}
	
	@EventHandler
	public void onBlockPistonExtendEvent(BlockPistonExtendEvent event){
		// Extension is cancelled whenever isPowered finds no power source, even if the server
		// fired the event.
		if(!isPowered(event.getBlock()))
			event.setCancelled(true);
	}
}
