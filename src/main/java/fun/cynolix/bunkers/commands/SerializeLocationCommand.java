/*
 * Sends a player their current location as a string from LocationUtils.serializeLocation. It sends
 * a queued message first, then the serialized result with the elapsed milliseconds, then a usage
 * hint.
 */
package fun.cynolix.bunkers.commands;

import fun.cynolix.bunkers.util.LocationUtils;
import fun.cynolix.bunkers.util.command.Command;
import fun.cynolix.bunkers.util.command.CommandArgs;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class SerializeLocationCommand extends BaseCommand {

    /**
     * No noPerm text is set here, unlike the other commands in this package.
     */
    @Command(name = "serializelocation",
            aliases = {"serializeloc", "serloc", "serlocation", "locationserializer"},
            permission = "bunkers.base.serializeloc")
    public void onCommand(CommandArgs args) {
        if (!args.isPlayer()) {
            args.getSender().sendMessage(langConfig.getString("COMMANDS.NON_PLAYER"));
            return;
        }
        final Player player = args.getPlayer();
        // The elapsed time is read when the %MS% replace runs, which comes before
        // serializeLocation is called. So it covers the queue message and the location read but
        // not the serialization.
        final long start = System.currentTimeMillis();
        player.sendMessage(langConfig.getString("OTHER.LOCATION_SERIALIZER.QUEUE"));
        final Location location = player.getLocation();
        player.sendMessage(langConfig.getString("OTHER.LOCATION_SERIALIZER.SERIALIZED").replace("%MS%", String.valueOf(System.currentTimeMillis() - start)).replace("%LOCATION%", LocationUtils.serializeLocation(location)));
        player.sendMessage(langConfig.getString("OTHER.LOCATION_SERIALIZER.USAGE"));
    }
}
