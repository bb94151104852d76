/*
 * Prints the help text for the plugin's /wonderbox command. onCommand first checks the argument
 * count, then compares the single argument with five page names and sends the matching page's
 * lines to the sender. § pairs in the strings are Minecraft color and format codes.
 */
package com.gmail.evstike.WonderBox;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Handles /wonderbox by printing one help page, chosen by the single argument.
 */
public class Info implements CommandExecutor{
	
		/**
		 * Returns true on every path, including unknown pages, so Bukkit never falls back to the
		 * command's usage text.
		 */
		@Override
		public boolean onCommand(CommandSender sender, Command cmd,
				String commandLabel, String[] args)
		{

					  	// Any argument count other than one prints the page list and stops, so
					  	// args[0] is always present below.
					  	if (args.length!= 1)
					      {
					     // For example, §6 is gold, §d light purple, §a green and §l bold; each
					     // code styles the text after it on that line.
					     sender.sendMessage("§6-=§d§lWonder§b§lBox§6=-");
					     sender.sendMessage("§6Please specify a page");
					     sender.sendMessage("§6/WonderBox §a(Page) ");
					     sender.sendMessage("§a- §6Author");
					     sender.sendMessage("§a- §6Boxes");
					     sender.sendMessage("§a- §6Permissions");
					     sender.sendMessage("§a- §6Signs");
					     sender.sendMessage("§a- §6Commands");
					     sender.sendMessage("§6-==========-");
					     return true;
					      }

					  	// Only an argument that names no page prints the page list here.
					  	if (!args[0].equalsIgnoreCase("Author")) {
					  		// The page list prints only when all five comparisons fail. For
					  		// example, "help" fails each one and prints the list, while "signs"
					  		// fails at Author but stops at Signs.
					  		if (!args[0].equalsIgnoreCase("Boxes")) {
					  		if (!args[0].equalsIgnoreCase("Permissions")) {
					  		if (!args[0].equalsIgnoreCase("Signs")) {
					  		if (!args[0].equalsIgnoreCase("Commands")) {
						     sender.sendMessage("§6-=§d§lWonder§b§lBox§6=-");
						     sender.sendMessage("§6Please specify a page");
						     sender.sendMessage("§6/WonderBox §a(Page) ");
						     sender.sendMessage("§a- §6Author");
						     sender.sendMessage("§a- §6Boxes");
						     sender.sendMessage("§a- §6Permissions");
						     sender.sendMessage("§a- §6Signs");
						     sender.sendMessage("§a- §6Commands");
						     sender.sendMessage("§6-==========-");
					  		}}}}
					  	}
					  	// Page names match case-insensitively, and each page is checked
					  	// independently.
					  	if (args[0].equalsIgnoreCase("Author")) {
					  		 sender.sendMessage("§6-=§d§lWonder§b§lBox §6by §adevname§6=-");
					  		 sender.sendMessage("§6Support him on Spigot at");
					  		 sender.sendMessage("§6https://devname.example/");
						     sender.sendMessage("§6-=============================-");
						    }
				  	// Because the five names differ, at most one of these blocks runs for any
				  	// argument; "BOXES" prints this page like "boxes".
				  	if (args[0].equalsIgnoreCase("Boxes")) {
				  		 sender.sendMessage("§6-=Boxes=-");
				  		 sender.sendMessage("§a- §6Disposal");
				  		 sender.sendMessage("§a- §6Backpack");
				  		 sender.sendMessage("§a- §6Trade");
					     sender.sendMessage("§6-===========-");
					    }
				  	if (args[0].equalsIgnoreCase("Permissions")) {
				  		 sender.sendMessage("§6-=Permissions=-");
				  		 sender.sendMessage("§a- §6wonderbox.disposal");
				  		 sender.sendMessage("§a- §6wonderbox.backpack");
				  		 sender.sendMessage("§a- §6wonderbox.trade");
				  		 sender.sendMessage("§a- §6wonderbox.signs");
					     sender.sendMessage("§6-===============-");
					    }
				  	if (args[0].equalsIgnoreCase("Signs")) {
				  		 sender.sendMessage("§6-=Signs=-");
				  		 sender.sendMessage("§6For info on creating");
				  		 sender.sendMessage("  §6WonderBox signs");
				  		 sender.sendMessage("      §6Go to:");
				  		 sender.sendMessage("§a- §6https://www.spigotmc.org/resources/wonderbox/");
					     sender.sendMessage("§6-============================-");
					    }
				  	if (args[0].equalsIgnoreCase("Commands")) {
				  		 sender.sendMessage("§6-=Boxes=-");
				  		 sender.sendMessage("§a- §6/WonderBox");
				  		 sender.sendMessage("§a- §6/Box");
				  		 sender.sendMessage("§a- §6/Disposal");
				  		 sender.sendMessage("§a- §6/Backpack");
					     sender.sendMessage("§6-==========-");
					     // The result is the same as the final return below; this return only
					     // skips the last line.
					     return true;
					    }
					  	// Reached after the first four pages, or after the page list for an
					  	// unknown name.
					  	return true;

					        }
		}
