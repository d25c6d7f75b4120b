/*
 * Keeps the set of loaded profiles and looks them up by UUID with a linear scan. Profiles join the
 * set from their own constructor, and setupProfiles creates them for players already online.
 * removeProfile and removeProfiles take them out, the latter also kicking online players.
 */
package fun.cynolix.bunkers.profile;

import fun.cynolix.bunkers.Bunkers;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ProfileManager {

    private Bunkers bunkers = Bunkers.getBunkers();

    public Set<Profile> profiles = new HashSet<Profile>();

    public Set<Profile> getProfiles() {
        return profiles;
    }

    /**
     * Returns the first profile with a matching UUID, or null when none exists.
     */
    public Profile getProfileByUuid(UUID uuid) {
        for (Profile profile : getProfiles()) {
            if (profile.getUuid().equals(uuid)) {
                return profile;
            }
        }
        return null;
    }

    public void removeProfile(UUID uuid) {
        if(this.getProfileByUuid(uuid) != null) {
            this.getProfiles().remove(this.getProfileByUuid(uuid));
            // The removal notice goes only to a player still online.
            if(Bukkit.getPlayer(uuid) != null)
                Bukkit.getPlayer(uuid)
                    .sendMessage(bunkers.getLangConfig().getString("OTHER.PROFILE.REMOVED"));
        }
    }

    public void setupProfiles() {
        for (Player player : Bukkit.getServer().getOnlinePlayers()) {
            // The check skips players that already have a profile, since each new Profile adds
            // itself to the set.
            if (this.getProfileByUuid(player.getUniqueId()) == null)
                new Profile(player.getUniqueId());
        }
    }

    public void removeProfiles() {
        // Iterate over a copy: kicking a player removes its profile from the set
        for (Profile profile : new HashSet<Profile>(this.getProfiles())) {
            // A player who has already left is not kicked, but their profile is cleared too.
            if (Bukkit.getPlayer(profile.getUuid()) != null)
                Bukkit.getPlayer(profile.getUuid()).kickPlayer(bunkers.getLangConfig().getString("BUNKERS.OTHER.THANKS"));
            this.getProfiles().remove(profile);
        }
    }

}
