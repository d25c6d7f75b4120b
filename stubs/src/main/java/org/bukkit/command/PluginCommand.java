// Stand-in for the Minecraft server: only what the plugin calls.
package org.bukkit.command;

import java.util.List;

public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name, List<String> aliases) { super(name, aliases); }

	public CommandExecutor getExecutor() { return executor; }
	public void setExecutor(CommandExecutor e) { executor = e; }
}
