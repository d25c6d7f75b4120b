package fun.cynolix.bunkers.util.command;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Registers @Command methods under their names and aliases, and runs a typed command on the
 * handler of the longest registered name that its label and leading arguments match.
 */
public class CommandFramework implements CommandExecutor {

	private JavaPlugin plugin;
	private Map<String, Entry<Method, Object>> commandMap = new HashMap<>();

	public CommandFramework(JavaPlugin plugin) {
		this.plugin = plugin;
	}

	/**
	 * A name registered again replaces the earlier handler.
	 */
	public void registerCommands(Object object) {
		for (Method method : object.getClass().getMethods()) {
			Command command = method.getAnnotation(Command.class);
			if (command == null) continue;
			registerCommand(command.name(), method, object);
			for (String alias : command.aliases()) {
				registerCommand(alias, method, object);
			}
		}
	}

	private void registerCommand(String name, Method method, Object object) {
		commandMap.put(name.toLowerCase(), new SimpleEntry<>(method, object));
		PluginCommand command = plugin.getCommand(name.split("\\.")[0]);
		if (command != null) command.setExecutor(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, org.bukkit.command.Command cmd, String label, String[] args) {
		for (int i = args.length; i >= 0; i--) {
			StringBuilder name = new StringBuilder(label.toLowerCase());
			for (int x = 0; x < i; x++) {
				name.append('.').append(args[x].toLowerCase());
			}
			Entry<Method, Object> entry = commandMap.get(name.toString());
			if (entry == null) continue;
			Command command = entry.getKey().getAnnotation(Command.class);
			if (!command.permission().isEmpty() && !sender.hasPermission(command.permission())) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', command.noPerm()));
				return true;
			}
			try {
				entry.getKey().invoke(entry.getValue(), new CommandArgs(sender, label, Arrays.copyOfRange(args, i, args.length)));
			} catch (InvocationTargetException e) {
				throw new RuntimeException(e.getCause());
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
			return true;
		}
		return false;
	}
}
