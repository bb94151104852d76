/*
 * Drives the WonderBox plugin through the stub Server, feeding each test's script to run and
 * comparing everything it printed. Every test gets a server on its own temporary folder, which
 * holds the plugins' saved files, so starting another Server on the same folder acts as a restart.
 */
package com.gmail.evstike.WonderBox;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.bukkit.Server;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class WonderBoxTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void backpackIsKeptAcrossQuitRestartAndStop() throws Exception {
		Server server = new Server(folder.getRoot());
		assertEquals("§cThe console cannot have an backpack.\nSteve opens §9Backpack []\n",
				server.run("/backpack", "Steve join", "Steve perm wonderbox.backpack", "Steve /backpack", "Steve put DIAMOND 5"));
		ItemMeta meta = new ItemMeta();
		meta.setLore(List.of("shiny"));
		// The diamonds went to the first empty slot of the open backpack, slot 0, so the lore
		// lands on them and must survive the saves too.
		server.getPlayer("Steve").open.slots[0].setItemMeta(meta);
		server.run("Steve quit");
		// The first server is never stopped, so the diamonds expected at the end must already have
		// been kept when Steve quit.
		server = new Server(folder.getRoot());
		server.run("Steve join", "Steve perm wonderbox.backpack", "Steve /backpack", "Steve put DIRT 1");
		server.stop();
		assertEquals("Steve opens §9Backpack [DIAMOND x5 [shiny], DIRT x1]\n", new Server(folder.getRoot()).run("Steve join", "Steve perm wonderbox.backpack", "Steve /backpack"));
	}

	@Test
	public void boxSignsNeedTheirPermissions() throws Exception {
		// Expects wonderbox.signs alone to let Steve make and use all three signs; as the stub's
		// perm grants only a declared permission's direct children, plugin.yml must list the
		// create and use permissions there. Alex, holding nothing, gets no output from his clicks.
		assertEquals("sign [[CraftBox], , , ]\nsign [[Box], §d§lWorkbench, , §oRight Click!]\nSteve opens Crafting\nsign [[Box], §1§lBackpack, , §oRight Click!]\nSteve opens §9Backpack []\n"
				+ "sign [[Box], §c§lDisposal, , §oRight Click!]\nSteve opens §cDisposal []\n",
				new Server(folder.getRoot()).run("Steve join", "Alex join", "Steve sign [CraftBox]", "Steve click", "Steve perm wonderbox.signs", "Steve sign [CraftBox]",
				"Alex click", "Steve click", "Steve sign [Backpack]", "Alex click", "Steve click", "Steve sign [Disposal]", "Alex click", "Steve click"));
	}

	@Test
	public void disposalOpensEmptyEveryTime() throws Exception {
		assertEquals("§cThe console cannot have a disposal.\n[Steve] §cYou may not use /disposal.\nSteve opens §cDisposal []\nSteve opens §cDisposal []\n",
				new Server(folder.getRoot()).run("/disposal", "Steve join", "Steve /disposal", "Steve perm wonderbox.disposal", "Steve /disposal", "Steve put DIRT 9", "Steve /disposal"));
	}

	@Test
	public void tradeSharesOneChest() throws Exception {
		assertEquals("§cThe console cannot trade.\n[Steve] /box <player>\n[Steve] §cNobody is not online.\nSteve opens §aTrade []\nAlex opens §aTrade []\nSteve has Inventory [], open: §aTrade [DIAMOND x2]\n",
				new Server(folder.getRoot()).run("/box Alex", "Steve join", "Alex join", "Steve perm wonderbox.trade", "Steve /box", "Steve /box Nobody", "Steve /box Alex", "Alex put DIAMOND 2", "Steve inv"));
	}

	@Test
	public void wonderboxShowsOnePageOrTheList() throws Exception {
		Server server = new Server(folder.getRoot());
		String list = server.run("/wonderbox");
		assertEquals(list + list, server.run("/wonderbox a b", "/wonderbox nope"));
		assertEquals(5, server.run("/wonderbox boxes").lines().count());
		assertEquals(6, server.run("/wonderbox COMMANDS").lines().count());
	}
}
