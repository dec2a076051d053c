// Stand-in for the Minecraft server's Bukkit API (see README): only what the plug-in calls.
package org.bukkit.map;

import org.bukkit.entity.Player;

public abstract class MapRenderer {
	
	public abstract void render(MapView map, MapCanvas canvas, Player player);
}
