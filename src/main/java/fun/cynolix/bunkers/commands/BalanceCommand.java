/*
 * Shows a profile balance by filling %PLAYER% and %AMOUNT% in the OTHER.BALANCE message. With no
 * arguments it uses the sender's own profile; otherwise it uses the profile of the online player
 * named by the first argument.
 */
package fun.cynolix.bunkers.commands;

import fun.cynolix.bunkers.profile.Profile;
import fun.cynolix.bunkers.util.command.Command;
import fun.cynolix.bunkers.util.command.CommandArgs;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class BalanceCommand extends BaseCommand {



    @Command(name = "balance", aliases = {"bal", "money", "$"}, permission = "bunkers.base.balance", noPerm = "&cNo permission.")
    public void onCommand(CommandArgs args) {
        if (!args.isPlayer()) {
            args.getSender().sendMessage(langConfig.getString("COMMANDS.NON_PLAYER"));
            return;
        }
        Player player = args.getPlayer();
        // Only the first argument is read; for example "/bal Steve extra" looks up Steve and
        // ignores "extra".
        if (args.length() == 0) {
            Profile profile = bunkers.getProfileManager().getProfileByUuid(player.getUniqueId());
            player.sendMessage(langConfig.getString("OTHER.BALANCE").replace("%PLAYER%", player.getName()).replace("%AMOUNT%", String.valueOf(profile.getBalance())));
            return;
        }
        // Bukkit.getPlayer only finds online players, so an offline name gets the not-found
        // message.
        Player target = Bukkit.getPlayer(args.getArgs(0));
        if (target == null) {
            player.sendMessage(langConfig.getString("COMMANDS.PLAYER_NOT_FOUND"));
            return;
        }
        Profile targetProfile = bunkers.getProfileManager().getProfileByUuid(target.getUniqueId());
        player.sendMessage(langConfig.getString("OTHER.BALANCE").replace("%PLAYER%", target.getName()).replace("%AMOUNT%", String.valueOf(targetProfile.getBalance())));
    }
}
