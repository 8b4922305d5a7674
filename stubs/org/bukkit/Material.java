// Stand-in for Bukkit's materials: only air, id 0.
package org.bukkit;

public enum Material {
	AIR;
	public int getId() {
		return ordinal();
	}
}
