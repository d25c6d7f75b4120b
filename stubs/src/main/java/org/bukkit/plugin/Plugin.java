// Stand-in for the Minecraft server: only what the plugin calls.
package org.bukkit.plugin;

import java.io.File;
import org.bukkit.Server;

public interface Plugin {
	String getName();

	File getDataFolder();

	Server getServer();
}
