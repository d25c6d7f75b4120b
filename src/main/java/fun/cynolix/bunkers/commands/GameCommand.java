/*
 * Handles "/game start". It requires a player sender and exactly one argument. It starts a game
 * through the game manager only when no game is current, and otherwise replies with the usage text
 * or an already-started message.
 */
package fun.cynolix.bunkers.commands;

import fun.cynolix.bunkers.util.command.Command;
import fun.cynolix.bunkers.util.command.CommandArgs;

import org.bukkit.entity.Player;

public class GameCommand extends BaseCommand {

	@Command(name = "game", permission = "bunkers.game", aliases = {"bunkers", "bkrs"}, noPerm = "&cNo permission.")
	public void onCommand(CommandArgs args) {
		
		if (!args.isPlayer()) {
			args.getSender().sendMessage(langConfig.getString("COMMANDS.NON_PLAYER"));
			return;
		}

		Player player = args.getPlayer();
		
		// Zero arguments and two or more both fall to the usage text; the "start" check below
		// ignores case, so "START" also works.
		if(args.length() != 1) {
			player.sendMessage(langConfig.getString("COMMANDS.USAGE") + args.getLabel() + " <start>");
			return;
		}
		
		if(args.getArgs(0).equalsIgnoreCase("start")) {
			if(bunkers.getGameManager().getCurrentGame() != null) {
				player.sendMessage(langConfig.getString("BUNKERS.GAME_CMD.ALREADY_STARTED"));
				return;
			}
			
			bunkers.getGameManager().startGame();
			return;
		}
		
		player.sendMessage(langConfig.getString("COMMANDS.USAGE") + args.getLabel() + " <start>");
		
		
	}
	
	
	
}
