/*
 * Holds one player's per-game state: faction, chat mode, balance, kills, pearl and spawn-tag
 * timestamps, and play status. Constructing a profile fills it from the faction lookup and the
 * main config. It also registers the profile in the profile manager's set, so a profile is never
 * built without also being tracked.
 */
package fun.cynolix.bunkers.profile;

import fun.cynolix.bunkers.Bunkers;
import fun.cynolix.bunkers.faction.ChatType;
import fun.cynolix.bunkers.faction.Faction;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Profile {

    private Bunkers bunkers = Bunkers.getBunkers();

    private UUID uuid;
    private Faction faction;
    private ChatType chatType;

    private int balance;
    private int kills;

    private long lastPearlCooldown;
    private long lastSpawnTag;

    private PlayStatus status;

    public Profile(UUID uuid) {
        this.uuid = uuid;
        this.faction = bunkers.getFactionManager().getFactionFromUUID(uuid);

        this.balance = bunkers.getMainConfig().getInt("PLAYER.STARTING_BALANCE");
        this.kills = 0;

        this.lastSpawnTag = 0;
        this.lastPearlCooldown = 0;
        this.chatType = ChatType.ALL;
        this.status = PlayStatus.SPECTATING;

        // Callers must check getProfileByUuid first, since the set compares profiles by identity
        // and a second construction adds a second profile for the same UUID.
        bunkers.getProfileManager().getProfiles().add(this);
    }

    /**
     * The current faction must be non-null, as it is dereferenced before the new one is set.
     */
    public void swapFaction(Faction faction) {
        this.faction.removeMember(uuid);
        this.faction = faction;
        faction.addMember(uuid);
    }

    public void setStatus(PlayStatus status) {
        this.status = status;
    }

    /**
     * Compares lastSpawnTag with the current time in seconds: with lastSpawnTag 45 seconds ahead
     * of now the difference is 45 and the result is true, while 30 or less gives false.
     */
    public boolean isSpawnTagged() {
        if(lastSpawnTag - System.currentTimeMillis() / 1000 > 30)
            return true;
        return false;
    }

    public boolean isOnline() {
        Player player = Bukkit.getPlayer(uuid);
        return player != null && player.isOnline();
    }

    public void setFaction(Faction faction) {
        this.faction = faction;
    }
    public void setBalance(int balance) {
        this.balance = balance;
    }
    public void setChatType(ChatType chatType) {
        this.chatType  = chatType;
    }
    public void setKills(int kills) {
        this.kills = kills;
    }
    public void setLastSpawnTag(long lastSpawnTag) {
        this.lastSpawnTag = lastSpawnTag;
    }
    public void setLastPearlCooldown(long lastPearlCooldown) {
        this.lastPearlCooldown = lastPearlCooldown;
    }

    public Bunkers getBunkers() {
        return bunkers;
    }
    public UUID getUuid() {
        return uuid;
    }
    public Faction getFaction() {
        return faction;
    }
    public ChatType getChatType() {
        return chatType;
    }
    public int getBalance() {
        return balance;
    }
    public int getKills() {
        return kills;
    }
    public long getLastPearlCooldown() {
        return lastPearlCooldown;
    }
    public long getLastSpawnTag() {
        return lastSpawnTag;
    }
    public PlayStatus getStatus() { return status; }
}
