/*
 * Tells a player which faction owns the spot they stand on. It asks the faction manager for the
 * faction at their location and puts its formatted name into the OTHER.WHERE_AM_I message.
 */
package fun.cynolix.bunkers.commands;

import fun.cynolix.bunkers.faction.Faction;
import fun.cynolix.bunkers.util.command.Command;
import fun.cynolix.bunkers.util.command.CommandArgs;

import org.bukkit.entity.Player;

public class LocationCommand extends BaseCommand {

    @Command(name = "whereami", aliases = {"loc", "location", "wherethefuckami", "whereisthis"}, permission = "bunkers.base.whereami", noPerm = "&cNo permission.")
    public void onCommand(CommandArgs args) {
        if (!args.isPlayer()) {
            args.getSender().sendMessage(langConfig.getString("COMMANDS.NON_PLAYER"));
            return;
        }
        final Player player = args.getPlayer();
        final Faction faction = bunkers.getFactionManager().getFactionFromLocation(player.getLocation());
        player.sendMessage(langConfig.getString("OTHER.WHERE_AM_I").replace("%FACTION%", faction.getFormattedName()));
    }
}
