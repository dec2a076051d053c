// Stand-in for the Minecraft server's Bukkit API (see README): only what the plug-in calls.
package org.bukkit.event.server;

import org.bukkit.map.MapView;

public class MapInitializeEvent {
	
	private final MapView map;
	
	public MapInitializeEvent(MapView map) {
		this.map = map;
	}
	
	public MapView getMap() {
		return map;
	}
}
