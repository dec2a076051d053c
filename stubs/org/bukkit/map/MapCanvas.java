// Stand-in for the Minecraft server's Bukkit API (see README): only what the plug-in calls.
package org.bukkit.map;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

public class MapCanvas {
	
	private final BufferedImage image = new BufferedImage(128, 128, BufferedImage.TYPE_INT_ARGB);
	
	public BufferedImage getImage() {
		return image;
	}
	
	public void drawImage(int x, int y, Image picture) {
		Graphics2D graphics = image.createGraphics();
		graphics.drawImage(picture, x, y, null);
		graphics.dispose();
	}
}
