package fun.cynolix.bunkers.faction.commands;

import fun.cynolix.bunkers.profile.Profile;
import fun.cynolix.bunkers.util.command.Command;
import fun.cynolix.bunkers.util.command.CommandArgs;

import org.bukkit.entity.Player;

/**
 * Makes the player's position its faction's home; Faction.setHome saves it to config.
 */
public class FactionSetHomeCommand extends FactionCommand {
	
	@Override
	@Command(name = "f.sethome", permission = "bunkers.factions.sethome", aliases = {"faction.sethome", "factions.sethome", "team.sethome" }, noPerm = "&cNo permission.")
	public void onCommand(CommandArgs args) {
		if (!args.isPlayer()) {
    		args.getSender().sendMessage(langConfig.getString("COMMANDS.NON_PLAYER"));
    		return;
    	}
    	Player player = args.getPlayer();
    	Profile profile = bunkers.getProfileManager().getProfileByUuid(player.getUniqueId());
    	if (profile.getFaction() == null) {
    		player.sendMessage(langConfig.getString("FACTION.ERROR.MUST_HAVE_FACTION"));
    		return;
    	}
    	profile.getFaction().setHome(player.getLocation());
    	player.sendMessage(langConfig.getString("FACTION.HOME.SET"));
	}

}
