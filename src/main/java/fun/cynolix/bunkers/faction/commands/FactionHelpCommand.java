/*
 * Answers "f.help" and its aliases with the same help list as the bare "f" command, under its own
 * help permission. Its showFactionHelp override has the same body as the base method, so "$" lines
 * are shown only to admins.
 */
package fun.cynolix.bunkers.faction.commands;

import fun.cynolix.bunkers.util.command.Command;
import fun.cynolix.bunkers.util.command.CommandArgs;

import org.bukkit.entity.Player;

public class FactionHelpCommand extends FactionCommand {
	
	
	@Override
	@Command(name = "f.help", permission = "bunkers.factions.help", aliases = {"faction.help", "factions.help", "team.help" }, noPerm = "&cNo permission.")
	public void onCommand(CommandArgs args) {
		if (!args.isPlayer()) {
    		args.getSender().sendMessage(langConfig.getString("COMMANDS.NON_PLAYER"));
    		return;
    	}
    	Player player = args.getPlayer();
		showFactionHelp(player);
	}
	
	@Override
	void showFactionHelp(Player player) {
		for(String string : langConfig.getStringList("FACTION.HELP")) {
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
