/*
 * Moves money from a living player's profile balance into their faction's balance. The single
 * argument is a number or "all". Each check replies with its own message and stops before any
 * balance changes.
 */
package fun.cynolix.bunkers.faction.commands;

import fun.cynolix.bunkers.faction.Faction;
import fun.cynolix.bunkers.profile.PlayStatus;
import fun.cynolix.bunkers.profile.Profile;
import fun.cynolix.bunkers.util.command.Command;
import fun.cynolix.bunkers.util.command.CommandArgs;

import org.apache.commons.lang.math.NumberUtils;
import org.bukkit.entity.Player;

public class FactionDepositCommand extends FactionCommand {
	
	
	@Override
	@Command(name = "f.deposit", permission = "bunkers.factions.deposit", aliases = {"f.deposit", "faction.deposit", "factions.deposit", "f.d", "faction.d", "factions.d"}, noPerm = "&cNo permission.")
	public void onCommand(CommandArgs args) {
		if (!args.isPlayer()) {
    		args.getSender().sendMessage(langConfig.getString("COMMANDS.NON_PLAYER"));
    		return;
    	}
    	Player player = args.getPlayer();
    	// Anything other than exactly one argument gets the usage line, built from the label the
    	// player typed.
    	if(args.length() == 1) {
    		Profile profile = bunkers.getProfileManager().getProfileByUuid(player.getUniqueId());
    		Faction faction = profile.getFaction();
    		// Only players whose status is ALIVE may deposit.
    		if (profile.getStatus() != PlayStatus.ALIVE) {
    			player.sendMessage(langConfig.getString("FACTION.DEPOSIT.WHILE_DEAD"));
    			return;
    		}
    		// "all" is accepted in any letter case.
    		if (!NumberUtils.isNumber(args.getArgs(0)) && !args.getArgs(0).equalsIgnoreCase("all")) {
    			player.sendMessage(langConfig.getString("FACTION.DEPOSIT.NAN").replace("%ARG%", args.getArgs(0)));
    			return;
    		}
    		int amount = 0;
    		if(NumberUtils.isNumber(args.getArgs(0))) {
    			// A number that is no whole int, such as "1.5", parses as 0.
    			amount = NumberUtils.toInt(args.getArgs(0));
    		} else {
    			// "all" takes the whole current balance, so a balance of 0 falls through to
    			// TOO_LOW.
    			amount = profile.getBalance();
    		}
    		// Zero and negative amounts such as "-5" are refused.
    		if (amount <= 0) {
    			player.sendMessage(langConfig.getString("FACTION.DEPOSIT.TOO_LOW"));
    			return;
    		}
    		// For example, a balance of 100 with an amount of 150 gets NOT_ENOUGH and no transfer.
    		if (amount > profile.getBalance()) {
    			player.sendMessage(langConfig.getString("FACTION.DEPOSIT.NOT_ENOUGH"));
    			return;
    		}
    		// The same amount is debited and then credited, so the combined total stays the same.
    		profile.setBalance(profile.getBalance() - amount);
    		faction.setBalance(faction.getBalance() + amount);
    		player.sendMessage(langConfig.getString("FACTION.DEPOSIT.YOU_DEPOSIT").replace("%AMOUNT%", String.valueOf(amount)));
    		faction.sendFactionMessage(langConfig.getString("FACTION.DEPOSIT.FACTION_DEPOSIT").replace("%PLAYER%", player.getName()).replace("%AMOUNT%", String.valueOf(amount)));
    		return;
    	} else {
    		player.sendMessage(langConfig.getString("COMMANDS.USAGE") + args.getLabel() + " deposit <amount>");
    		return;
    	}
	}

}
