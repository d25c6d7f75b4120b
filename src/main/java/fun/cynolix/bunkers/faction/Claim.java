package fun.cynolix.bunkers.faction;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;

/**
 * A faction's rectangle of land between two corners, at any height.
 */
public class Claim {

	private static Set<Claim> claimSet = new HashSet<>();

	private Location corner1, corner2;

	/**
	 * The new claim adds itself to the claim set. Either corner may be null: such a claim holds
	 * no location.
	 */
	public Claim(Faction faction, Location corner1, Location corner2) {
		this.corner1 = corner1;
		this.corner2 = corner2;
		claimSet.add(this);
	}

	public static Set<Claim> getClaimSet() {
		return claimSet;
	}

	/**
	 * True when the location's block x and z lie between the corners, both included.
	 */
	public boolean isInside(Location location) {
		if (corner1 == null || corner2 == null || location.getWorld() != corner1.getWorld()) return false;
		return between(location.getBlockX(), corner1.getBlockX(), corner2.getBlockX()) && between(location.getBlockZ(), corner1.getBlockZ(), corner2.getBlockZ());
	}

	private boolean between(int value, int a, int b) {
		return value >= Math.min(a, b) && value <= Math.max(a, b);
	}

	public Location getCorner1() {
		return corner1;
	}

	public Location getCorner2() {
		return corner2;
	}

	/**
	 * Corners 3 and 4 are new locations on each call, at corner 1's height.
	 */
	public Location getCorner3() {
		return new Location(corner1.getWorld(), corner1.getX(), corner1.getY(), corner2.getZ());
	}

	public Location getCorner4() {
		return new Location(corner1.getWorld(), corner2.getX(), corner1.getY(), corner1.getZ());
	}
}
