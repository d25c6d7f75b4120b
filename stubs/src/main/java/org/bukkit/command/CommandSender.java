// Stand-in for the Minecraft server: only what the plugin calls.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String text);

	boolean hasPermission(String perm);

	String getName();

	boolean isOp();
}
