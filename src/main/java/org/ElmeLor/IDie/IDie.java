/*
 * Keeps each dead player's saved items and death location in a static map keyed by player name.
 * The listener fills the map when a player dies, and the /idie command empties it again. The
 * command gives three outcomes: put the saved items back into the inventory, teleport to the death
 * point with the items dropped there, or drop them there without moving. The first two charge
 * configured prices through Vault, but only when an economy provider was found at enable. Removing
 * a player's map entry ends the saved state, which also lifts the listener's limits on that
 * player.
 */
package org.ElmeLor.IDie;

import java.io.File;
import java.util.HashMap;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class IDie extends JavaPlugin {
	/**
	 * Set by setupEconomy, and eco records whether a provider was found; every charge below is
	 * skipped when eco is false.
	 */
	public Economy economy;
	public boolean eco;
	/**
	 * Looks up Vault's registered Economy service and returns false when none is registered, which
	 * leaves economy null.
	 */
	private boolean setupEconomy() {
        RegisteredServiceProvider<Economy> economyProvider = this.getServer().getServicesManager().getRegistration(net.milkbowl.vault.economy.Economy.class);
        if (economyProvider != null) {
            economy = economyProvider.getProvider();
        }

        return (economy != null);
    }
	/**
	 * An entry exists from death until one of the three subcommands removes it; IDieListener
	 * checks whether it is present.
	 */
	public static HashMap<String,InventorySet> inventories = new HashMap<String,InventorySet>();
	public void onEnable(){
		Bukkit.getPluginManager().registerEvents(new IDieListener(), this);
		// The economy is looked up once here, so a provider registered after enable is not seen.
		this.eco=setupEconomy();
		if(!this.getDataFolder().exists()) this.getDataFolder().mkdirs();
		 // The default config is written only when it is missing, so an admin's edits are kept.
		 if(!new File(this.getDataFolder(),"config.yml").exists())
		 	this.saveDefaultConfig();
	}
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		try {
			if (cmd.getName().equalsIgnoreCase("idie")) {
				// With no arguments the two prices are printed; the defaults of 100 and 150 apply
				// when the config keys are absent.
				if(args.length==0) {
					sender.sendMessage(ChatColor.GREEN+"restore inventory price: "+getConfig().getDouble("inventory",100));
					sender.sendMessage(ChatColor.GREEN+"death teleportation price: "+getConfig().getDouble("teleport",150));
					return true;
				}
				if (!(sender instanceof Player)) {
					sender.sendMessage(ChatColor.RED+"sorry you aren't a player");
					return true;
				}
				// This check runs before any subcommand, so a player with no saved entry gets this
				// reply whatever the argument.
				if (!inventories.containsKey(sender.getName())) {
					sender.sendMessage(ChatColor.RED+"you didn't die yet!");
					return true;
				}
				Player p = (Player) sender;
				if(args[0].equalsIgnoreCase("inventory")) {
					if(eco){
						// The balance must reach the price: with 100 configured, a balance of 99.5
						// is refused, while 100 passes and leaves 0.
						if(this.economy.getBalance(p.getName())<this.getConfig().getDouble("inventory",100)) {
							p.sendMessage(ChatColor.RED+"you dont have enough money!");
							return true;
						}
						this.economy.withdrawPlayer(p.getName(), this.getConfig().getDouble("inventory",100));
					}
					p.sendMessage(ChatColor.BLUE+"restoring your inventory...");
					// The current inventory is overwritten with the saved arrays, not merged with
					// them.
					p.getInventory().setContents(inventories.get(p.getName()).contents);
					p.getInventory().setArmorContents(inventories.get(p.getName()).armor);
					inventories.remove(p.getName());
					p.sendMessage(ChatColor.GREEN+"inventory restored");
					return true;	
				} else if(args[0].equalsIgnoreCase("tp")) {
					if(eco){
						if(this.economy.getBalance(p.getName())<this.getConfig().getDouble("teleport",150)) {
							p.sendMessage(ChatColor.RED+"you dont have enough money!");
							return true;
						}
						this.economy.withdrawPlayer(p.getName(), this.getConfig().getDouble("teleport",150));
					}
					p.sendMessage(ChatColor.BLUE+"teleporting to death point");
					InventorySet is = inventories.get(p.getName());
					// Each saved stack that is not null or air is dropped at the death point
					// before teleporting, so the items are waiting there on arrival.
					for(ItemStack i:is.contents) if(i!=null&&i.getTypeId()!=Material.AIR.getId()) is.deathPoint.getWorld().dropItem(is.deathPoint, i);
					for(ItemStack i:is.armor) if(i!=null&&i.getTypeId()!=Material.AIR.getId()) is.deathPoint.getWorld().dropItem(is.deathPoint, i);
					p.teleport(inventories.get(p.getName()).deathPoint);
					inventories.remove(p.getName());
					p.sendMessage(ChatColor.GREEN+"teleported to death point!");
					return true;	
				} else if(args[0].equalsIgnoreCase("cancel")) {
					p.sendMessage(ChatColor.BLUE+"items dropping");
					InventorySet is = inventories.get(p.getName());
					for(ItemStack i:is.contents) if(i!=null&&i.getTypeId()!=Material.AIR.getId()) is.deathPoint.getWorld().dropItem(is.deathPoint, i);
					for(ItemStack i:is.armor) if(i!=null&&i.getTypeId()!=Material.AIR.getId()) is.deathPoint.getWorld().dropItem(is.deathPoint, i);
					inventories.remove(p.getName());
					p.sendMessage(ChatColor.GREEN+"items dropped!");
					return true;
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
			return true;
		}
		// This is reached for an unknown subcommand; false makes Bukkit show the command's usage
		// text.
		return false;

	}
}
