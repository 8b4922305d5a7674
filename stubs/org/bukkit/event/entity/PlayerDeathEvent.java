// Stand-in for Bukkit's PlayerDeathEvent.
package org.bukkit.event.entity;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerDeathEvent extends org.bukkit.event.Event {
	public ArrayList<ItemStack> drops = new ArrayList<>();
	public Player getEntity() {
		return player;
	}
	public ArrayList<ItemStack> getDrops() {
		return drops;
	}
}
