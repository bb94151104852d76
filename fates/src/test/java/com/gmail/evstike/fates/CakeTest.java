/*
 * Checks through the stub Server that breaking a placed cake returns the item, with the eaten
 * slice count as lore once any are eaten, and that placing it again restores those slices; with
 * cake: false, nothing comes back.
 */
package com.gmail.evstike.fates;

import static org.junit.Assert.*;

import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class CakeTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void brokenCakeKeepsItsEatenSlices() throws Exception {
		assertEquals("block CAKE 0\nSteve has Inventory [CAKE x1], open: null\nblock CAKE 0\nSteve has Inventory [CAKE x1 [§72]], open: null\nblock CAKE 2\n",
				new Server(folder.getRoot()).run("Steve join", "Steve hold CAKE 1", "Steve place", "Steve break", "Steve inv", "Steve place", "Steve click", "Steve click", "Steve break", "Steve inv", "Steve place"));
	}

	@Test
	public void cakeOffKeepsNothing() throws Exception {
		// Written before the Server starts, so saveDefaultConfig keeps it.
		Files.writeString(folder.newFolder("plugins", "Fates").toPath().resolve("config.yml"), "cake: false\n");
		assertEquals("block CAKE 0\nSteve has Inventory [], open: null\n", new Server(folder.getRoot()).run("Steve join", "Steve hold CAKE 1", "Steve place", "Steve click", "Steve break", "Steve inv"));
	}
}
