/*
 * Switches a player's chat mode between faction chat and all chat, and replies with the new mode.
 * Only a player whose profile has a faction can switch; any other player gets the spectating
 * message instead.
 */
package fun.cynolix.bunkers.faction.commands;

import fun.cynolix.bunkers.faction.ChatType;
import fun.cynolix.bunkers.profile.Profile;
import fun.cynolix.bunkers.util.command.Command;
import fun.cynolix.bunkers.util.command.CommandArgs;

import org.bukkit.entity.Player;

public class FactionChatCommand extends FactionCommand {
	
	@Override
	@Command(name = "f.chat", permission = "bunkers.factions.chat", aliases = {"f.c", "faction.c", "factions.c", "faction.chat", "factions.chat", "team.chat", "team.c" }, noPerm = "&cNo permission.")
	public void onCommand(CommandArgs args) {
		// Console and other non-player senders get the non-player message and nothing changes.
		if (!args.isPlayer()) {
    		args.getSender().sendMessage(langConfig.getString("COMMANDS.NON_PLAYER"));
    		return;
    	}
    	Player player = args.getPlayer();
    	Profile profile = bunkers.getProfileManager().getProfileByUuid(player.getUniqueId());
    	// A null faction sends the SPECTATING_CANT message and leaves the chat type as it was.
    	if (profile.getFaction() != null) {
    		// Any chat type other than FACTION, not only ALL, switches to FACTION.
    		if (profile.getChatType() == ChatType.FACTION) {
    			profile.setChatType(ChatType.ALL);
    			// The %CHAT% value is the lower-cased enum name of the new type, for example "all"
    			// after leaving faction chat.
    			player.sendMessage(langConfig.getString("FACTION.ACTION.CHAT_CHANGED").replace("%CHAT%", profile.getChatType().name().toLowerCase()));
    			return;
    		} else {
    			profile.setChatType(ChatType.FACTION);
    			player.sendMessage(langConfig.getString("FACTION.ACTION.CHAT_CHANGED").replace("%CHAT%", profile.getChatType().name().toLowerCase()));
    			return;
    		}
    	} else {
    		player.sendMessage(langConfig.getString("FACTION.ACTION.SPECTATING_CANT"));
    		return;
    	}
    }
}
