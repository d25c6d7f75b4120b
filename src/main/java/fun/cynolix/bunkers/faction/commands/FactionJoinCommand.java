package fun.cynolix.bunkers.faction.commands;

import fun.cynolix.bunkers.faction.Faction;
import fun.cynolix.bunkers.faction.FactionType;
import fun.cynolix.bunkers.profile.PlayStatus;
import fun.cynolix.bunkers.profile.Profile;
import fun.cynolix.bunkers.util.command.Command;
import fun.cynolix.bunkers.util.command.CommandArgs;

import org.bukkit.entity.Player;

/**
 * Moves the player into another faction that takes members, only while no game runs.
 */
public class FactionJoinCommand extends FactionCommand {
	
	@Override
	@Command(name = "f.join", permission = "bunkers.factions.join", aliases = {"faction.join", "factions.join", "team.join" }, noPerm = "&cNo permission.")
	public void onCommand(CommandArgs args) {
		if (!args.isPlayer()) {
    		args.getSender().sendMessage(langConfig.getString("COMMANDS.NON_PLAYER"));
    		return;
    	}
    	Player player = args.getPlayer();
    	if (bunkers.getGameManager().getCurrentGame() != null) {
    		player.sendMessage(langConfig.getString("FACTION.JOIN.GAME_RUNNING"));
    		return;
    	}
    	if (args.length() != 1) {
    		player.sendMessage(langConfig.getString("COMMANDS.USAGE") + args.getLabel() + " join <faction>");
    		return;
    	}
    	Faction faction = bunkers.getFactionManager().getFactionFromName(args.getArgs(0));
    	if (faction == null || !faction.isPlayerFaction() || faction.getType() == FactionType.KoTH) {
    		player.sendMessage(langConfig.getString("FACTION.JOIN.NOT_FOUND").replace("%FACTION%", args.getArgs(0)));
    		return;
    	}
    	// A full faction is refused here, before the player leaves its own.
    	if (faction.getMembers().size() >= mainConfig.getInt("FACTION.MAX_SIZE")) {
    		player.sendMessage(langConfig.getString("FACTION.ERROR.CANT_ADD").replace("%TAG%", faction.getType().getColor() + faction.getType().name()));
    		return;
    	}
    	Profile profile = bunkers.getProfileManager().getProfileByUuid(player.getUniqueId());
    	if (profile.getFaction() != null) {
    		profile.swapFaction(faction);
    	} else {
    		faction.addMember(player.getUniqueId());
    	}
    	profile.setStatus(PlayStatus.ALIVE);
    	player.sendMessage(langConfig.getString("FACTION.JOIN.JOINED").replace("%FACTION%", faction.getFormattedName()));
	}

}
