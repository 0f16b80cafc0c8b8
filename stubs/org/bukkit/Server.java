// Stand-in for Bukkit's Server and plug-in manager: one world, and its main is the stand-in server's start.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.*;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	final Map<List<Integer>, Block> blocks = new HashMap<>();
	final List<Listener> listeners = new ArrayList<>();
	public Block getBlockAt(int x, int y, int z) { return blocks.computeIfAbsent(Arrays.asList(x, y, z), k -> new Block(this, x, y, z)); }
	/**
	 * Returns the server itself, unlike Bukkit, where the plug-in manager is a separate object.
	 */
	public Server getPluginManager() { return this; }
	/**
	 * The plug-in argument is ignored here.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
	/**
	 * Handlers run in listener and reflection order, with no priorities as in Bukkit.
	 */
	public void callEvent(Object event) throws Exception {
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(event))
					method.invoke(listener, event);
	}
	public static void main(String[] args) throws Exception {
		Properties yml = new Properties();
		yml.load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).newInstance();
		Server server = plugin.server = new Server();
		plugin.onEnable();
		Block piston = server.getBlockAt(0, 0, 0);
		piston.setType(Material.PISTON_STICKY_BASE);
		piston.setData((byte) 13);
		piston.getRelative(1, 0, 0).setType(Material.PISTON_EXTENSION);
		piston.getRelative(2, 0, 0).setType(Material.STONE);
		BlockPistonExtendEvent extend = new BlockPistonExtendEvent(piston);
		server.callEvent(extend);
		server.callEvent(new BlockPhysicsEvent(piston));
		System.out.println("extend cancelled: " + extend.isCancelled() + ", piston data: " + piston.getData() + ", east: " + piston.getRelative(1, 0, 0).getType() + " " + piston.getRelative(2, 0, 0).getType());
	}
}
