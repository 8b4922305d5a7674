/*
 * Runs the IDie plug-in end to end through the Bukkit stub. Each test feeds scripted lines on
 * standard input, captures standard output, and checks the printed lines, the static inventories
 * map and the Vault balance. Every run first gives 64 of item 1 and a worn item 306, so the
 * expected drop and inventory lines follow from that fixture.
 */
package org.ElmeLor.IDie;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.junit.Test;

public class IDieTest {
	/**
	 * AT is the player's starting location as printed after each drop. SPAWN is what inv prints
	 * once a death has emptied both arrays and moved the player to 0,64,0.
	 */
	static final String AT = " at Location[x=10.0, y=64.0, z=20.0]\n", SPAWN = "[] [] Location[x=0.0, y=64.0, z=0.0]\n";
	static final String DROPS = "dropped ItemStack[id=1, amount=64]" + AT + "dropped ItemStack[id=306, amount=1]" + AT;

	/**
	 * The inventories map is static, so it is cleared here or a save from an earlier test would
	 * survive. A null balance starts the server with no economy registered.
	 */
	static String run(String balance, String lines) throws Exception {
		IDie.inventories.clear();
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(("give 1 64\nwear 306\n" + lines).getBytes()));
		System.setOut(new PrintStream(buffer, true));
		Bukkit.main(balance == null ? new String[0] : new String[] {balance});
		return buffer.toString();
	}

	@Test
	public void loadsConfigAndShowsItsPrices() throws Exception {
		File config = new File("plugins/IDie/config.yml");
		config.delete();
		// With config.yml deleted, the expected prices are 100 and 150.
		assertTrue(run(null, "idie").endsWith("price: 100.0\n[Steve] \u00a7adeath teleportation price: 150.0\n"));
		Files.writeString(config.toPath(), "inventory: 5\nteleport: 7\n");
		String out = run(null, "idie\nconsole idie");
		config.delete();
		assertTrue(out.endsWith("price: 7.0\n[CONSOLE] \u00a7arestore inventory price: 5.0\n[CONSOLE] \u00a7adeath teleportation price: 7.0\n"));
	}

	@Test
	public void deathSavesItemsAndPlace() throws Exception {
		String out = run(null, "die\ninv");
		assertTrue(out.endsWith("/idie tp to tp to your death location\n" + SPAWN));
		assertTrue(out.contains("/idie inventory") && out.contains("/idie cancel") && !out.contains("dropped"));
		assertTrue(IDie.inventories.containsKey("Steve"));
	}

	@Test
	public void freezesUntilAChoice() throws Exception {
		String out = run(null, "die\nmove\nbreak\nplace\nidie inventory\nmove\nbreak\nplace");
		assertTrue(out.contains("move cancelled\nbreak cancelled\nplace cancelled\n"));
		assertTrue(out.endsWith("inventory restored\nmove allowed\nbreak allowed\nplace allowed\n"));
	}

	@Test
	public void inventoryRestoresWhenPaidFor() throws Exception {
		assertTrue(run("99.99", "die\nidie inventory\ninv").endsWith("you dont have enough money!\n" + SPAWN));
		assertTrue(IDie.inventories.containsKey("Steve"));
		assertTrue(run("100", "die\nidie inventory\ninv").contains("[ItemStack[id=1, amount=64]] [ItemStack[id=306, amount=1]]"));
		// Paying exactly the 100 price leaves a balance of zero. The 99.99 run before it was
		// refused and kept the saved entry.
		assertEquals(0, Bukkit.server.economy.getBalance("Steve"), 0);
	}

	@Test
	public void tpDropsAtDeathPointAndGoesThere() throws Exception {
		String out = run("200", "die\nidie tp\ninv");
		// AT.substring(3) drops the leading " at", so the inv line ends with the death location.
		assertTrue(out.endsWith(DROPS + "[Steve] \u00a7ateleported to death point!\n[] []" + AT.substring(3)));
		// 200 minus the 150 teleport price leaves 50.
		assertEquals(50, Bukkit.server.economy.getBalance("Steve"), 0);
	}

	@Test
	public void cancelDropsAtDeathPointForFree() throws Exception {
		assertTrue(run("0", "die\nidie cancel\ninv").endsWith(DROPS + "[Steve] \u00a7aitems dropped!\n" + SPAWN));
		assertTrue(IDie.inventories.isEmpty());
	}

	@Test
	public void refusesConsoleLivingPlayerAndUnknownChoice() throws Exception {
		// idie tp comes before die, so the first reply is the not-dead message.
		String out = run(null, "idie tp\ndie\nconsole idie tp\nidie fly");
		assertTrue(out.startsWith("[Steve] \u00a7cyou didn't die yet!\n"));
		assertTrue(out.contains("[CONSOLE] \u00a7csorry you aren't a player\n"));
		assertTrue(out.endsWith("[Steve] /idie [inventory|tp|cancel]\n"));
	}
}
