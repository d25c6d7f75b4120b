package fun.cynolix.bunkers.faction.commands;

import fun.cynolix.bunkers.faction.Faction;
import fun.cynolix.bunkers.util.command.Command;
import fun.cynolix.bunkers.util.command.CommandArgs;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Shows a faction named in the first argument, or the player's own faction without one.
 */
public class FactionShowCommand extends FactionCommand {
	
	@Override
	@Command(name = "f.show", permission = "bunkers.factions.show", aliases = {"faction.show", "factions.show", "team.show" }, noPerm = "&cNo permission.")
	public void onCommand(CommandArgs args) {
		if (!args.isPlayer()) {
    		args.getSender().sendMessage(langConfig.getString("COMMANDS.NON_PLAYER"));
    		return;
    	}
    	Player player = args.getPlayer();
    	Faction faction;
    	if (args.length() == 0) {
    		faction = bunkers.getProfileManager().getProfileByUuid(player.getUniqueId()).getFaction();
    		if (faction == null) {
    			player.sendMessage(langConfig.getString("FACTION.ERROR.MUST_HAVE_FACTION"));
    			return;
    		}
    	} else {
    		faction = bunkers.getFactionManager().getFactionFromName(args.getArgs(0));
    		if (faction == null) {
    			player.sendMessage(langConfig.getString("FACTION.SHOW.NOT_FOUND").replace("%FACTION%", args.getArgs(0)));
    			return;
    		}
    	}
    	// Members who are offline (dead players who left) are not named.
    	List<String> members = new ArrayList<>();
    	for (UUID uuid : faction.getMembers()) {
    		if (Bukkit.getPlayer(uuid) != null) members.add(Bukkit.getPlayer(uuid).getName());
    	}
    	String home = faction.getHome() == null ? "none" : faction.getHome().getBlockX() + ", " + faction.getHome().getBlockY() + ", " + faction.getHome().getBlockZ();
    	for (String string : langConfig.getStringList("FACTION.SHOW.INFO")) {
    		player.sendMessage(string.replace("%FACTION%", faction.getFormattedName()).replace("%MEMBERS%", String.join(", ", members))
    				.replace("%DTR%", String.valueOf(faction.getDeathsTilRaidable())).replace("%BALANCE%", String.valueOf(faction.getBalance()))
    				.replace("%RAIDABLE%", String.valueOf(faction.isRaidable())).replace("%HOME%", home));
    	}
	}

}
