package fun.cynolix.bunkers.util.command;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * What a handler gets: the sender, the base label as typed and the arguments after the
 * sub-command words.
 */
public class CommandArgs {

	private CommandSender sender;
	private String label;
	private String[] args;

	public CommandArgs(CommandSender sender, String label, String[] args) {
		this.sender = sender;
		this.label = label;
		this.args = args;
	}

	public CommandSender getSender() {
		return sender;
	}

	public boolean isPlayer() {
		return sender instanceof Player;
	}

	public Player getPlayer() {
		return isPlayer() ? (Player) sender : null;
	}

	public String getArgs(int index) {
		return args[index];
	}

	public int length() {
		return args.length;
	}

	public String getLabel() {
		return label;
	}
}
