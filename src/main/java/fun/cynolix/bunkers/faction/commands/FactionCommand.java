/*
 * Base class for the faction commands, and also the handler for the bare "f" command, which shows
 * the help list. Field initializers run before the constructor body, so bunkers and both configs
 * are set before the instance registers its @Command methods with the framework. Subclasses
 * override onCommand with their own annotation and inherit the fields and showFactionHelp.
 */
package fun.cynolix.bunkers.faction.commands;

import fun.cynolix.bunkers.Bunkers;
import fun.cynolix.bunkers.util.ConfigFile;
import fun.cynolix.bunkers.util.command.Command;
import fun.cynolix.bunkers.util.command.CommandArgs;

import org.bukkit.entity.Player;

public class FactionCommand {
	
	/**
	 * The declaration order matters here: langConfig and mainConfig read from bunkers, so bunkers
	 * must be declared first.
	 */
	public Bunkers			bunkers	= Bunkers.getBunkers();
	public ConfigFile		langConfig	= bunkers.getLangConfig();
	public ConfigFile		mainConfig	= bunkers.getMainConfig();
	
	public FactionCommand() {
		// Register this class as a command class
		bunkers.getFramework().registerCommands(this);
	}
	
	@Command(name = "f", permission = "bunkers.factions", aliases = {"faction", "factions", "t", "team" }, noPerm = "&cNo permission.")
	public void onCommand(CommandArgs args) {
		if (!args.isPlayer()) {
    		args.getSender().sendMessage(langConfig.getString("COMMANDS.NON_PLAYER"));
    		return;
    	}
    	Player player = args.getPlayer();
		showFactionHelp(player);
	}
	
	
	void showFactionHelp(Player player) {
		for(String string : langConfig.getStringList("FACTION.HELP")) {
			// Lines starting with "$" are shown only to players with the admin permission.
			// replace() strips every "$" in the line, so "$/f setclaim" becomes "/f setclaim".
			if(string.startsWith("$", 0)) {
				if(player.hasPermission("bunkers.factions.admin")) {
					player.sendMessage(string.replace("$", ""));
				}
			} else {
				player.sendMessage(string);
			}
		}
	}

}
