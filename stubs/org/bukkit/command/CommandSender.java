// Stand-in for Bukkit's CommandSender; a plain one is the console.
package org.bukkit.command;

public class CommandSender {
	final String name;
	public CommandSender(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	/**
	 * Prints to standard output.
	 */
	public void sendMessage(String text) {
		System.out.println("[" + name + "] " + text);
	}
}
