package fun.cynolix.bunkers.faction.commands;

import fun.cynolix.bunkers.faction.Claim;
import fun.cynolix.bunkers.faction.Faction;
import fun.cynolix.bunkers.util.command.Command;
import fun.cynolix.bunkers.util.command.CommandArgs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Shows the player the corner pillars of every claim, as a confirmed claim's are shown, and hides
 * them again after 200 ticks.
 */
public class FactionMapCommand extends FactionCommand {
	
	@Override
	@Command(name = "f.map", permission = "bunkers.factions.map", aliases = {"faction.map", "factions.map", "team.map" }, noPerm = "&cNo permission.")
	public void onCommand(CommandArgs args) {
		if (!args.isPlayer()) {
    		args.getSender().sendMessage(langConfig.getString("COMMANDS.NON_PLAYER"));
    		return;
    	}
    	Player player = args.getPlayer();
    	List<Location> corners = new ArrayList<>();
    	for (Faction faction : bunkers.getFactionManager().getFactions()) {
    		Claim claim = faction.getClaim();
    		if (claim.getCorner2() == null) continue;
    		player.sendMessage(langConfig.getString("FACTION.MAP.CLAIM").replace("%FACTION%", faction.getFormattedName())
    				.replace("%CORNER1%", claim.getCorner1().getBlockX() + ", " + claim.getCorner1().getBlockZ())
    				.replace("%CORNER2%", claim.getCorner2().getBlockX() + ", " + claim.getCorner2().getBlockZ()));
    		corners.addAll(Arrays.asList(claim.getCorner1(), claim.getCorner2(), claim.getCorner3(), claim.getCorner4()));
    	}
    	for (Location corner : corners) {
    		FactionClaimCommand.showPillar(corner, player, true);
    	}
    	Bukkit.getScheduler().runTaskLater(bunkers, new BukkitRunnable() {
    		public void run() {
    			for (Location corner : corners) {
    				FactionClaimCommand.hidePillar(corner, player);
    			}
    		}
    	}, 200l);
	}

}
