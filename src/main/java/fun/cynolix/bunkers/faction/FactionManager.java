/*
 * Keeps the set of all factions. setupFactions builds one Faction per FactionType, each of which
 * registers itself in that set. Lookups then search the set by type, name, location or member.
 * assignFactionToPlayer places a joining player on the first team with room.
 */
package fun.cynolix.bunkers.faction;

import fun.cynolix.bunkers.Bunkers;
import fun.cynolix.bunkers.profile.PlayStatus;
import fun.cynolix.bunkers.util.LocationUtils;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class FactionManager {

	protected Bunkers bunkers = Bunkers.getBunkers();
	public Set<Faction> factions;

	public FactionManager() {
		this.factions = new HashSet<>();
	}

	public void assignFactionToPlayer(UUID uuid) { 

		try {
			
			// HashSet order is unspecified, so which team with room is picked first is not fixed.
			for (Faction faction : getFactions()) {

				// non-player factions never take members
				if(faction.getType() == FactionType.WILDERNESS || faction.getType() == FactionType.KoTH) {
					continue;
				}

				// Same room test as addMember: size + 1 must not exceed MAX_SIZE, so with MAX_SIZE
				// 5 a team of 4 still accepts.
				if(faction.getMembers().size() + 1 <= bunkers.getMainConfig().getInt("FACTION.MAX_SIZE")) {
					faction.addMember(uuid);
					bunkers.getProfileManager().getProfileByUuid(uuid).setFaction(faction);
					// The joining player is marked ALIVE only once a team has taken them.
					bunkers.getProfileManager().getProfileByUuid(uuid).setStatus(PlayStatus.ALIVE);
					break;
				}
			}

		} catch (Exception e) {
			// Any exception during assignment kicks the player with the game-full message, but
			// only if they are online.
			if(Bukkit.getPlayer(uuid) != null) {
				Bukkit.getPlayer(uuid).kickPlayer(bunkers.getLangConfig().getString("FACTION.ERROR.GAME_FULL"));
			}
		}
	}


	public boolean doesFactionExist(Faction faction) {
		return bunkers.getFactionManager().getFactions().contains(faction);
	}

	public Faction getFactionByType(FactionType type) {

		for(Faction faction : getFactions()) {
			if (faction.getType() == type) {
				return faction;
			}
		}
		return null;
	}

	public Faction getFactionFromName(String factionName) {

		for(Faction faction : getFactions()) {
			// Case-insensitive, so "koth" finds KoTH.
			if (faction.getType().name().equalsIgnoreCase(factionName)) {
				return faction;
			}
		}
		return null;
	}

	public Faction getFactionFromLocation(Location loc) {
		
		for(Faction faction : getFactions()) {
			if(faction.getClaim().isInside(loc)) {
				return faction;
			}
		}
		// Falls back to the wilderness faction when no checked claim contains the location; this
		// is null if the factions were never set up or were removed.
		return getFactionByType(FactionType.WILDERNESS);
	}

	public Faction getFactionFromUUID(UUID uuid) {

		for(Faction faction : getFactions()) {
			if (faction.getMembers().contains(uuid)) {
				return faction;
			}
		}
		// Null when the UUID belongs to no faction's member list.
		return null;
	}

	public void setupFactions() {
		
		for(FactionType type : FactionType.values()) {

			Faction f = new Faction(type);
			new Claim(f, LocationUtils.deserializeLocation(bunkers.getMainConfig().getString("FACTION.FACTIONS." + f.getType().name() + ".CLAIM.CORNER1")), LocationUtils.deserializeLocation(bunkers.getMainConfig().getString("FACTION.FACTIONS." + f.getType().name() + ".CLAIM.CORNER2")));
		}
	}
	
	public void removeFactions() {
		for(FactionType type : FactionType.values()) {
			// Each type's faction is looked up and taken out of the set, so later lookups return
			// null until setupFactions runs again.
			getFactions().remove(getFactionByType(type));
		}
	}

	public Bunkers getBunkers() {
		return bunkers;
	}

	public Set<Faction> getFactions() {
		return factions;
	}
}
