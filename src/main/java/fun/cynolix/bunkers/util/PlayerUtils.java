/*
 * Sends one text message to each player currently online.
 */
package fun.cynolix.bunkers.util;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerUtils {
	  public static void broadcastMessage(String message) {
		    // Players who join after this loop runs do not receive the message.
		    for (Player target : Bukkit.getServer().getOnlinePlayers()) {
		      target.sendMessage(message);
		    } 
		  }
}
