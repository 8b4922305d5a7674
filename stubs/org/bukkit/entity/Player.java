// Stand-in for Bukkit's Player, folding in his inventory.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender {
	public ItemStack[] contents = new ItemStack[36], armor = new ItemStack[4];
	public Location location = new Location(10, 64, 20);
	public Player(String name) {
		super(name);
	}
	/**
	 * Returns the player itself, unlike Bukkit, which gives a separate PlayerInventory.
	 */
	public Player getInventory() {
		return this;
	}
	public ItemStack[] getContents() {
		return contents.clone();
	}
	public ItemStack[] getArmorContents() {
		return armor.clone();
	}
	public void setContents(ItemStack[] items) {
		contents = items;
	}
	public void setArmorContents(ItemStack[] items) {
		armor = items;
	}
	public Location getLocation() {
		return location;
	}
	public void teleport(Location to) {
		location = to;
	}
}
