package fun.cynolix.bunkers.faction.commands;

import fun.cynolix.bunkers.faction.Faction;
import fun.cynolix.bunkers.profile.PlayStatus;
import fun.cynolix.bunkers.profile.Profile;
import fun.cynolix.bunkers.util.command.Command;
import fun.cynolix.bunkers.util.command.CommandArgs;

import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Teleports a player to its faction's home after a warmup of 200 ticks (10 seconds). Moving to
 * another block meanwhile cancels it.
 */
public class FactionHomeCommand extends FactionCommand implements Listener {
	
	/**
	 * Warmups keyed by player name. The instance registered as the listener also runs the command.
	 */
	private HashMap<String, BukkitRunnable> warmups = new HashMap<>();
	
	@Override
	@Command(name = "f.home", permission = "bunkers.factions.home", aliases = {"faction.home", "factions.home", "team.home" }, noPerm = "&cNo permission.")
	public void onCommand(CommandArgs args) {
		if (!args.isPlayer()) {
    		args.getSender().sendMessage(langConfig.getString("COMMANDS.NON_PLAYER"));
    		return;
    	}
    	Player player = args.getPlayer();
    	Profile profile = bunkers.getProfileManager().getProfileByUuid(player.getUniqueId());
    	Faction faction = profile.getFaction();
    	if (faction == null) {
    		player.sendMessage(langConfig.getString("FACTION.ERROR.MUST_HAVE_FACTION"));
    		return;
    	}
    	if (profile.getStatus() != PlayStatus.ALIVE) {
    		player.sendMessage(langConfig.getString("FACTION.HOME.NOT_ALIVE"));
    		return;
    	}
    	if (faction.getHome() == null) {
    		player.sendMessage(langConfig.getString("FACTION.HOME.NOT_SET"));
    		return;
    	}
    	player.sendMessage(langConfig.getString("FACTION.HOME.WARMUP"));
    	BukkitRunnable warmup = new BukkitRunnable() {
    		public void run() {
    			warmups.remove(player.getName());
    			player.teleport(faction.getHome());
    			player.sendMessage(langConfig.getString("FACTION.HOME.TELEPORTED"));
    		}
    	};
    	warmup.runTaskLater(bunkers, 200L);
    	warmups.put(player.getName(), warmup);
	}
	
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player player = e.getPlayer();
		if (!warmups.containsKey(player.getName())) return;
		if (e.getFrom().getBlockX() == e.getTo().getBlockX() && e.getFrom().getBlockY() == e.getTo().getBlockY() && e.getFrom().getBlockZ() == e.getTo().getBlockZ()) return;
		warmups.remove(player.getName()).cancel();
		player.sendMessage(langConfig.getString("FACTION.HOME.CANCELLED"));
	}

}
