// Stand-in for the Minecraft server's Bukkit API (see README): only what the plug-in calls.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	
	private final String name;
	private String displayName;
	private boolean op;
	private final Set<String> permissions = new HashSet<String>();
	private final PlayerInventory inventory = new PlayerInventory();
	private Inventory openInventory;
	public final List<String> messages = new ArrayList<String>();
	
	public Player(String name) {
		this.name = name;
		this.displayName = name;
	}
	
	public String getName() {
		return name;
	}
	
	public String getDisplayName() {
		return displayName;
	}
	
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	
	public void setOp(boolean op) {
		this.op = op;
	}
	
	public void addPermission(String permission) {
		permissions.add(permission);
	}
	
	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission);
	}
	
	public void sendMessage(String message) {
		messages.add(message);
	}
	
	public PlayerInventory getInventory() {
		return inventory;
	}
	
	public Inventory getOpenInventory() {
		return openInventory;
	}
	
	public void openInventory(Inventory inventory) {
		this.openInventory = inventory;
	}
	
	public void closeInventory() {
		this.openInventory = null;
	}
}
