// Stand-in for the Minecraft server's Bukkit API (see README): only what the plug-in calls.
package org.bukkit;

public enum Material {
	AIR(0), CHEST(54), HOPPER(154), STAINED_GLASS_PANE(160), DIAMOND(264), PAINTING(321), PAPER(339), BOOK(340), COMPASS(345),
	MAP(358), EYE_OF_ENDER(381), BOOK_AND_QUILL(386), EMERALD(388), NAME_TAG(421);
	
	private final int id;
	
	Material(int id) {
		this.id = id;
	}
	
	public static Material getMaterial(int id) {
		for (Material material : values()) if (material.id == id) return material;
		return null;
	}
}
