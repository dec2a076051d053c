// Stand-in for the Minecraft server's Bukkit API (see README): only what the plug-in calls.
package org.bukkit.inventory;

public class PlayerInventory {
	
	private ItemStack itemInHand;
	
	public ItemStack getItemInHand() {
		return itemInHand;
	}
	
	public void setItemInHand(ItemStack item) {
		this.itemInHand = item;
	}
}
