// Stand-in for Vault's economy: balances by player name, kept in memory.
package net.milkbowl.vault.economy;

import java.util.HashMap;

public class Economy {
	public HashMap<String,Double> balances = new HashMap<>();
	public double getBalance(String name) {
		return balances.getOrDefault(name, 0.0);
	}
	/**
	 * Returns nothing here, unlike Vault's EconomyResponse.
	 */
	public void withdrawPlayer(String name, double amount) {
		balances.put(name, getBalance(name) - amount);
	}
}
