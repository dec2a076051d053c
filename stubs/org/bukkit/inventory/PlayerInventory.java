// Stand-in for the Minecraft server's Bukkit API (see README): only what the plug-in calls.
package org.bukkit.inventory;

import org.bukkit.Material;

// The player's own 36 slots; the hand is the first
public class PlayerInventory extends Inventory {
	
	public PlayerInventory() {
		super(36, "Inventory");
	}
	
	public ItemStack getItemInHand() {
		return getItem(0) == null ? new ItemStack(Material.AIR) : getItem(0);
	}
	
	public void setItemInHand(ItemStack item) {
		setItem(0, item);
	}
}
