package fun.cynolix.bunkers.util;

import org.bukkit.Bukkit;
import org.bukkit.Location;

/**
 * Locations are stored as "world;x;y;z;yaw;pitch".
 */
public class LocationUtils {

	public static String serializeLocation(Location location) {
		if (location == null) return null;
		return location.getWorld().getName() + ";" + location.getX() + ";" + location.getY() + ";" + location.getZ() + ";" + location.getYaw() + ";" + location.getPitch();
	}

	public static Location deserializeLocation(String string) {
		if (string == null || string.isEmpty()) return null;
		String[] split = string.split(";");
		return new Location(Bukkit.getWorld(split[0]), Double.parseDouble(split[1]), Double.parseDouble(split[2]), Double.parseDouble(split[3]), Float.parseFloat(split[4]), Float.parseFloat(split[5]));
	}

	/**
	 * Horizontal distance (x and z): the claim pillars overwrite the Y of the corners they draw.
	 */
	public static double distance(Location a, Location b) {
		return Math.sqrt(Math.pow(a.getX() - b.getX(), 2) + Math.pow(a.getZ() - b.getZ(), 2));
	}
}
