// Stand-in for the Minecraft server's Bukkit API (see README): only what the plug-in calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
	
	private final Player whoClicked;
	private final Inventory inventory;
	private final ItemStack currentItem;
	private final InventoryAction action;
	private boolean cancelled;
	
	public InventoryClickEvent(Player whoClicked, ItemStack currentItem, InventoryAction action) {
		this.whoClicked = whoClicked;
		this.inventory = whoClicked.getOpenInventory();
		this.currentItem = currentItem;
		this.action = action;
	}
	
	public Player getWhoClicked() {
		return whoClicked;
	}
	
	// The window open at the click
	public Inventory getInventory() {
		return inventory;
	}
	
	public ItemStack getCurrentItem() {
		return currentItem;
	}
	
	public InventoryAction getAction() {
		return action;
	}
	
	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
	
	public boolean isCancelled() {
		return cancelled;
	}
}
