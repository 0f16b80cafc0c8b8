/*
 * Drives the PistonFix plug-in through the stub server; JUnit builds a new instance per test, so
 * each test gets a fresh plug-in, world and onEnable call, then fires piston events and checks
 * cancellation and the resulting block types and data.
 */
package darkshadow44.PistonFix;

import static org.junit.Assert.*;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.event.block.*;
import org.junit.Test;

public class PistonFixTest {
	PistonFix plugin = new PistonFix();
	Server server = plugin.server = new Server();
	Block piston = server.getBlockAt(0, 0, 0);
	{ plugin.onEnable(); }

	boolean extendCancelled() throws Exception {
		BlockPistonExtendEvent event = new BlockPistonExtendEvent(piston);
		server.callEvent(event);
		return event.isCancelled();
	}

	@Test public void extendNeedsPower() throws Exception {
		piston.setType(Material.PISTON_BASE);
		assertTrue(extendCancelled());
		// A block to the west, at x -1, is expected to power the piston so its extension is no
		// longer cancelled.
		piston.getRelative(-1, 0, 0).setType(Material.REDSTONE_BLOCK);
		assertFalse(extendCancelled());
	}

	Block retract(Material stuck) throws Exception {
		piston.setType(Material.PISTON_STICKY_BASE);
		// In the stub's layout 13 is 8, the powered bit, plus 5, the index of EAST, so the piston
		// faces the extension at x 1.
		piston.setData((byte) 13);
		piston.getRelative(1, 0, 0).setType(Material.PISTON_EXTENSION);
		piston.getRelative(2, 0, 0).setType(stuck);
		server.callEvent(new BlockPhysicsEvent(piston));
		assertEquals(Material.AIR, piston.getRelative(2, 0, 0).getType());
		return piston.getRelative(1, 0, 0);
	}

	@Test public void retractPullsStickyBlock() throws Exception {
		assertEquals(Material.STONE, retract(Material.STONE).getType());
		// 5 keeps the east facing with the powered bit cleared, so the piston has retracted.
		assertEquals(5, piston.getData());
	}

	@Test public void retractBreaksTorch() throws Exception {
		assertEquals(Material.AIR, retract(Material.REDSTONE_TORCH_ON).getType());
	}

	@Test public void commandsReturnTrue() {
		assertTrue(plugin.onCommand(null, null, "pistonfix", new String[0]));
	}
}
