// Stand-in for the Minecraft server's Bukkit API (see README): only what the plug-in calls.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	
	private Material type;
	private ItemMeta meta = new ItemMeta();
	
	public ItemStack(Material type) {
		this.type = type;
	}
	
	public ItemStack(int type) {
		this(Material.getMaterial(type));
	}
	
	public ItemStack(int type, int amount, short damage, Byte data) {
		this(type);
	}
	
	public Material getType() {
		return type;
	}
	
	public void setType(Material type) {
		this.type = type;
	}
	
	public void setTypeId(int type) {
		this.type = Material.getMaterial(type);
	}
	
	public ItemMeta getItemMeta() {
		return meta;
	}
	
	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}
}
