// Stand-in for the Minecraft server's Bukkit API (see README): only what the plug-in calls.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	
	private static final PluginManager pluginManager = new PluginManager();
	
	public static Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(size, title);
	}
	
	public static PluginManager getPluginManager() {
		return pluginManager;
	}
}
