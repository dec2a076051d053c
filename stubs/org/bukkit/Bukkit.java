// Stand-in for the Minecraft server's Bukkit API (see README): only what the plug-in calls.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	
	private static final PluginManager pluginManager = new PluginManager();
	
	// A chest window shows at most 6 rows of 9
	public static Inventory createInventory(Object owner, int size, String title) {
		if (size % 9 != 0 || size > 54) throw new IllegalArgumentException("A chest holds 9 to 54 slots in rows of 9, not " + size);
		return new Inventory(size, title);
	}
	
	public static PluginManager getPluginManager() {
		return pluginManager;
	}
}
