/*
 * On death, captures the player's items and location into IDie.inventories and clears the drops so
 * nothing lands on the ground. While that entry exists, the player's moves, block breaks and block
 * places are cancelled, until /idie removes it.
 */
package org.ElmeLor.IDie;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class IDieListener implements Listener{
	@EventHandler
	public void onDie(PlayerDeathEvent e){
		// The snapshot is taken before the drops are cleared; a second death replaces an earlier
		// entry that was never claimed.
		IDie.inventories.put(e.getEntity().getName(), new InventorySet(e.getEntity()));
		e.getDrops().clear();
		e.getEntity().sendMessage(ChatColor.BLUE+"IDie has saved your inventory");
		e.getEntity().sendMessage(ChatColor.BLUE+"type /idie inventory to save your inventory");
		e.getEntity().sendMessage(ChatColor.BLUE+"type /idie cancel to drop your inventory");
		e.getEntity().sendMessage(ChatColor.BLUE+"type /idie tp to tp to your death location");
	}
	@EventHandler
	public void onMove(PlayerMoveEvent e){
		// The player stays frozen even after respawn, until the entry is removed.
		if(IDie.inventories.containsKey(e.getPlayer().getName())) e.setCancelled(true);
	}
	@EventHandler
	public void onBreak(BlockBreakEvent e){
		if(IDie.inventories.containsKey(e.getPlayer().getName())) e.setCancelled(true);
	}
	@EventHandler
	public void onPlace(BlockPlaceEvent e){
		if(IDie.inventories.containsKey(e.getPlayer().getName())) e.setCancelled(true);
	}
}
