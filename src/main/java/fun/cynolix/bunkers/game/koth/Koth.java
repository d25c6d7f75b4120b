/*
 * Holds the state of one capture zone: the faction whose claim marks the area, the full and
 * remaining cap time, and the contesting player with that player's faction. PlayerMoveKoth sets
 * and clears the capper as players cross the claim border.
 */
package fun.cynolix.bunkers.game.koth;

import fun.cynolix.bunkers.Bunkers;
import fun.cynolix.bunkers.faction.Faction;
import fun.cynolix.bunkers.profile.Profile;

import org.bukkit.entity.Player;

public class Koth {

    protected Bunkers bunkers = Bunkers.getBunkers();

    private Faction owner;
    private int capTime;
    private int currentCapTime;

    private Player capper;
    private Faction teamCapper;

    public Koth(Faction owner, int capTime) {
        this.owner = owner;
        this.capTime = capTime;
        // Remaining time begins full, the same value a capper leaving the zone restores.
        this.currentCapTime = capTime;

        bunkers.getKothManager().setCurrentKoth(this);
    }

    public void setCapper(Player capper) {
        this.capper = capper;

        if (capper != null) {
            // The faction is read from the profile at the moment the capper is set.
            Profile profile = bunkers.getProfileManager().getProfileByUuid(capper.getUniqueId());
            this.teamCapper = profile.getFaction();
        }
    }

    public void setCurrentCapTime(int currentCapTime) {
        this.currentCapTime = currentCapTime;
    }

    public int getCapTime() {
        return capTime;
    }

    public Player getCapper() {
        return capper;
    }

    public Faction getTeamCapper() {
        return teamCapper;
    }

    public Faction getOwner() {
        return owner;
    }

    public int getCurrentCapTime() {
        return currentCapTime;
    }
}
