// Stand-in for the Minecraft server's Bukkit API (see README): only what the plug-in calls.
package org.bukkit.map;

import java.util.ArrayList;
import java.util.List;

public class MapView {
	
	private final List<MapRenderer> renderers = new ArrayList<MapRenderer>();
	
	public List<MapRenderer> getRenderers() {
		return new ArrayList<MapRenderer>(renderers);
	}
	
	public void addRenderer(MapRenderer renderer) {
		renderers.add(renderer);
	}
	
	public void removeRenderer(MapRenderer renderer) {
		renderers.remove(renderer);
	}
}
