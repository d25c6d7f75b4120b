package fun.cynolix.bunkers.util;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerUtils {
	  public static void broadcastMessage(String message) {
		    Player[] onlinePlayers;
		    // The player array is read once, so joins during the loop get nothing.
		    int length = (onlinePlayers = Bukkit.getServer().getOnlinePlayers()).length;
		    for (int i = 0; i < length; i++) {
		      Player target = onlinePlayers[i];
		      target.sendMessage(message);
		    } 
		  }
}
