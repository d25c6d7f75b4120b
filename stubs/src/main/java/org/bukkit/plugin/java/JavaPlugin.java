// Stand-in for the Minecraft server: only what the plugin calls.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.List;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private Server server;
	private String name;
	private File dataFolder;
	private List<PluginCommand> commands;

	// Called by the console server before onEnable.
	public final void init(Server server, String name, File dataFolder, List<PluginCommand> commands) {
		this.server = server;
		this.name = name;
		this.dataFolder = dataFolder;
		this.commands = commands;
	}

	public void onEnable() { }
	public void onDisable() { }
	public Server getServer() { return server; }
	public String getName() { return name; }
	public File getDataFolder() { return dataFolder; }
	public InputStream getResource(String file) { return getClass().getClassLoader().getResourceAsStream(file); }

	// The plugin.yml command with this name or alias, ignoring case.
	public PluginCommand getCommand(String label) {
		for (PluginCommand c : commands) {
			if (c.getName().equalsIgnoreCase(label)) return c;
			for (String a : c.getAliases()) if (a.equalsIgnoreCase(label)) return c;
		}
		return null;
	}
}
