/*
 * Holds one death's inventory arrays and location, read from a player or passed in directly.
 */
package org.ElmeLor.IDie;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class InventorySet {
	public ItemStack[] contents;
	public ItemStack[] armor;
	public Location deathPoint;
	public InventorySet(Player player){
		// These arrays are written back by /idie inventory, or dropped at deathPoint by the tp and
		// cancel subcommands.
		contents = player.getInventory().getContents();
		armor = player.getInventory().getArmorContents();
		deathPoint = player.getLocation();
	}
	public InventorySet(ItemStack[] contents, ItemStack[] armor, Location loc){
		this.contents=contents;
		this.armor=armor;
		this.deathPoint=loc;
	}
}
