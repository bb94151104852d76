// Bukkit stand-in.
package org.bukkit.command;

import org.bukkit.ChatColor;

public class Command {
	private final String name, usage, permission;
	private CommandExecutor executor;

	public Command(String name, String usage, String permission, CommandExecutor executor) {
		this.name = name;
		this.usage = usage;
		this.permission = permission;
		this.executor = executor;
	}

	public String getName() { return name; }
	public void setExecutor(CommandExecutor executor) { this.executor = executor; }

	/**
	 * Denial text is fixed here; Bukkit sends the command's permission message when one is set.
	 */
	public void execute(CommandSender sender, String label, String[] args) {
		if (permission != null && !sender.hasPermission(permission))
			sender.sendMessage(ChatColor.RED + "You may not use /" + label + ".");
		else if (!executor.onCommand(sender, this, label, args))
			sender.sendMessage(usage.replace("<command>", label));
	}
}
