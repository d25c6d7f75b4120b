package fun.cynolix.bunkers.faction.commands;

import fun.cynolix.bunkers.faction.Faction;
import fun.cynolix.bunkers.profile.PlayStatus;
import fun.cynolix.bunkers.profile.Profile;
import fun.cynolix.bunkers.util.command.Command;
import fun.cynolix.bunkers.util.command.CommandArgs;

import org.apache.commons.lang.math.NumberUtils;
import org.bukkit.entity.Player;

/**
 * Moves money from the faction's balance to the player's, as FactionDepositCommand does the other
 * way.
 */
public class FactionWithdrawCommand extends FactionCommand {
	
	@Override
	@Command(name = "f.withdraw", permission = "bunkers.factions.withdraw", aliases = {"faction.withdraw", "factions.withdraw", "f.w", "faction.w", "factions.w"}, noPerm = "&cNo permission.")
	public void onCommand(CommandArgs args) {
		if (!args.isPlayer()) {
    		args.getSender().sendMessage(langConfig.getString("COMMANDS.NON_PLAYER"));
    		return;
    	}
    	Player player = args.getPlayer();
    	if(args.length() != 1) {
    		player.sendMessage(langConfig.getString("COMMANDS.USAGE") + args.getLabel() + " withdraw <amount>");
    		return;
    	}
    	Profile profile = bunkers.getProfileManager().getProfileByUuid(player.getUniqueId());
    	Faction faction = profile.getFaction();
    	if (profile.getStatus() != PlayStatus.ALIVE) {
    		player.sendMessage(langConfig.getString("FACTION.WITHDRAW.WHILE_DEAD"));
    		return;
    	}
    	if (!NumberUtils.isNumber(args.getArgs(0)) && !args.getArgs(0).equalsIgnoreCase("all")) {
    		player.sendMessage(langConfig.getString("FACTION.DEPOSIT.NAN").replace("%ARG%", args.getArgs(0)));
    		return;
    	}
    	// "all" takes the faction's whole balance; a number that is no whole int parses as 0.
    	int amount = NumberUtils.isNumber(args.getArgs(0)) ? NumberUtils.toInt(args.getArgs(0)) : faction.getBalance();
    	if (amount <= 0) {
    		player.sendMessage(langConfig.getString("FACTION.DEPOSIT.TOO_LOW"));
    		return;
    	}
    	if (amount > faction.getBalance()) {
    		player.sendMessage(langConfig.getString("FACTION.WITHDRAW.NOT_ENOUGH"));
    		return;
    	}
    	faction.setBalance(faction.getBalance() - amount);
    	profile.setBalance(profile.getBalance() + amount);
    	player.sendMessage(langConfig.getString("FACTION.WITHDRAW.YOU_WITHDRAW").replace("%AMOUNT%", String.valueOf(amount)));
    	faction.sendFactionMessage(langConfig.getString("FACTION.WITHDRAW.FACTION_WITHDRAW").replace("%PLAYER%", player.getName()).replace("%AMOUNT%", String.valueOf(amount)));
	}

}
