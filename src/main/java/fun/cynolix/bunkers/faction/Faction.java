/*
 * Holds one team's state in a Bunkers match: members, home, claim, balance and deaths-til-raidable
 * (DTR). Home and claim corners are read from the main config under FACTION.FACTIONS.<TYPE> when
 * the faction is built, and setHome and setClaim write them back there. Adding or removing a
 * member updates that member's profile, moves DTR by one and announces the change to the online
 * members.
 */
package fun.cynolix.bunkers.faction;

import fun.cynolix.bunkers.Bunkers;
import fun.cynolix.bunkers.profile.PlayStatus;
import fun.cynolix.bunkers.profile.Profile;
import fun.cynolix.bunkers.util.LocationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang.WordUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Faction {

	protected Bunkers bunkers = Bunkers.getBunkers();

	private FactionType type;
	private List<UUID> members;
	private Location home;
	private int deathsTilRaidable, balance;
	private Claim claim;
	private boolean playerFaction;

	public Faction(FactionType factionType) {
		this.type = factionType;
		this.members = new ArrayList<>();
		this.home = LocationUtils.deserializeLocation(bunkers.getMainConfig().getString("FACTION.FACTIONS." + type.name() + ".HOME"));
		// Members is still empty here, so DTR always starts at 1; each successful addMember adds
		// one, so a team of 5 reaches 6.
		this.deathsTilRaidable = members.size() + 1;
		this.balance = 100;
		// Only WILDERNESS is marked as a non-player faction here; KoTH still gets true.
		if(type != FactionType.WILDERNESS) {
			playerFaction = true;
		} else {
			playerFaction = false;
		}
		this.claim = new Claim(this, LocationUtils.deserializeLocation(bunkers.getMainConfig().getString("FACTION.FACTIONS." + type.name() + ".CLAIM.CORNER1")), LocationUtils.deserializeLocation(bunkers.getMainConfig().getString("FACTION.FACTIONS." + type.name() + ".CLAIM.CORNER2")));
		// Each new Faction adds itself to the manager's set, so constructing one is enough to make
		// lookups find it.
		this.bunkers.getFactionManager().getFactions().add(this);
	}

	public boolean isRaidable() {
		// Raidable once DTR is 0 or below, which happens only after enough members have been
		// removed.
		if(deathsTilRaidable > 0) {
			return false;
		} else {
			return true;
		}
	}

	public void setDeathsTilRaidable(int dtr, boolean loss) {
		deathsTilRaidable = dtr;
		// The new DTR is broadcast in §c (red) for a loss or §a (green) for a gain, with %DTR%
		// replaced by the value.
		sendFactionMessage((loss ? "\u00a7c" : "\u00a7a") + bunkers.getLangConfig().getString("FACTION.ACTION.DTR_CHANGE").replace("%DTR%", String.valueOf(getDeathsTilRaidable())));
	}

	public void setBalance(int balance) {
		this.balance = balance;
	}

	public void removeMember(UUID player) { 
		// The player is removed first, so the DTR and offline messages that follow reach only the
		// remaining members; the name lookup needs the player still online.
		members.remove(player);
		bunkers.getProfileManager().getProfileByUuid(player).setFaction(null);
		setDeathsTilRaidable(getDeathsTilRaidable() - 1, true);
		sendFactionMessage(bunkers.getLangConfig().getString("FACTION.ACTION.MEMBER_OFFLINE").replace("%PLAYER%", Bukkit.getPlayer(player).getName()));
	}

	public void setHome(Location home) {
		this.home = home;
		bunkers.getMainConfig().getConfiguration().set("FACTION.FACTIONS." + type.name() + ".HOME", LocationUtils.serializeLocation(home));
		bunkers.getMainConfig().save();
	}

	public void addMember(UUID player) {
		// Same as size < MAX_SIZE: with MAX_SIZE 5, a team of 4 takes a fifth member and a team of
		// 5 refuses.
		if(members.size() + 1 < bunkers.getMainConfig().getInt("FACTION.MAX_SIZE") + 1) {
			// Added before the announcement, so the joining player also receives the DTR and
			// online messages.
			members.add(player);
			bunkers.getProfileManager().getProfileByUuid(player).setFaction(this);
			setDeathsTilRaidable(getDeathsTilRaidable() + 1, false);
			sendFactionMessage(bunkers.getLangConfig().getString("FACTION.ACTION.MEMBER_ONLINE").replace("%PLAYER%", Bukkit.getPlayer(player).getName()));
		} else {
			// A refused player is told with %TAG% set to the colored type name; this needs the
			// player online.
			Bukkit.getPlayer(player).sendMessage(bunkers.getLangConfig().getString("FACTION.ERROR.CANT_ADD").replace("%TAG%", type.getColor() + type.name()));
		}
	}

	public void setClaim(Location cornerA, Location cornerB) {	
		// A non-null second corner marks an existing claim, which is dropped from the shared claim
		// set and cleared from config before the new corners are saved.
		if(claim.getCorner2() != null) {
			Claim.getClaimSet().remove(getClaim());	
			bunkers.getMainConfig().getConfiguration().set("FACTION.FACTIONS." + type.name() + ".CLAIM.CORNER1", null);
			bunkers.getMainConfig().getConfiguration().set("FACTION.FACTIONS." + type.name() + ".CLAIM.CORNER2", null);
			bunkers.getMainConfig().save();
		}
		claim = new Claim(this, cornerA, cornerB);
		bunkers.getMainConfig().getConfiguration().set("FACTION.FACTIONS." + type.name() + ".CLAIM.CORNER1", LocationUtils.serializeLocation(cornerA));
		bunkers.getMainConfig().getConfiguration().set("FACTION.FACTIONS." + type.name() + ".CLAIM.CORNER2", LocationUtils.serializeLocation(cornerB));
		bunkers.getMainConfig().save();
	}

	public void sendFactionMessageFromPlayer(String string, Player playerThatSentChatMessage) {
		Profile profile = bunkers.getProfileManager().getProfileByUuid(playerThatSentChatMessage.getUniqueId());
		for(UUID uuid : getMembers()) {	
			if(Bukkit.getPlayer(uuid) != null) {
				// Only online members receive it; a dead sender gets a gray [Dead] prefix, and the
				// first @ in the text is removed.
				Bukkit.getPlayer(uuid).sendMessage((profile.getStatus() == PlayStatus.DEAD ? "\u00a77[Dead]" : "") + bunkers.getLangConfig().getString("FACTION.FORMAT.TEAM_CHAT").replace("%SENDER%", playerThatSentChatMessage.getName()).replace("%MESSAGE%", string.replaceFirst("@", "")));
			}
		}
	}

	public void sendFactionMessage(String string) {
		for(UUID uuid : getMembers()) {
			if(Bukkit.getPlayer(uuid) != null) {
				// & color codes in the text are translated before sending, and offline members are
				// skipped.
				Bukkit.getPlayer(uuid).sendMessage(ChatColor.translateAlternateColorCodes('&', string));
			}
		}
	}

	public boolean isNearHome(Location loc) {
		// Inclusive 3-block range on every axis, a 7x7x7 cube: with home Y 64, Y 61 to 67 counts
		// and 68 does not.
		if(loc.getBlockY() <= getHome().getBlockY() + 3 && loc.getBlockY() >= getHome().getBlockY() - 3 && loc.getBlockZ() <= getHome().getBlockZ() + 3 && loc.getBlockZ() >= getHome().getBlockZ() - 3 && loc.getBlockX() <= getHome().getBlockX() + 3 && loc.getBlockX() >= getHome().getBlockX() - 3) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Get Formatted Name
	 * @return formatted name
	 */
	public String getFormattedName() {
		// For example GREEN gives its color plus "Green", and KoTH gives "Koth".
		return type.getColor() + WordUtils.capitalize(type.name().toLowerCase());
	}

	/**
	 * Return Bunkers instance
	 * @return bunkers instance
	 */
	public Bunkers getBunkers() {
		return bunkers;
	}

	/**
	 * Return faction type
	 * @return type
	 */
	public FactionType getType() {
		return type;
	}

	/**
	 * Return list of UUID's of members
	 * @return member list
	 */
	public List<UUID> getMembers() {
		// The live list is returned, so callers that change it bypass the profile and DTR updates
		// done by addMember and removeMember.
		return members;
	}

	/**
	 * Return location of home
	 * @return home location
	 */
	public Location getHome() {
		return home;
	}

	/**
	 * Return DTR
	 * @return deaths til raidable
	 */
	public int getDeathsTilRaidable() {
		return deathsTilRaidable;
	}

	/**
	 * Return balance
	 * @return balance
	 */
	public int getBalance() {
		return balance;
	}

	/**
	 * Return Claim 
	 * @return claim
	 */
	public Claim getClaim() {
		return claim;
	}

	/**
	 * Returns if this is a player faction.
	 * @return boolean
	 */
	public boolean isPlayerFaction() {
		return playerFaction;
	}
}
