// Stand-in for the Minecraft server: only what the plugin calls.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.*;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.inventory.*;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends LivingEntity implements CommandSender {
	private final Server server;
	private final String name;
	private final boolean op;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Map<Block, Material> fakeBlocks = new LinkedHashMap<>();
	private boolean sneaking;
	private Scoreboard scoreboard;

	public Player(Server server, String name, boolean op, Location loc) {
		super(EntityType.PLAYER, loc);
		this.server = server;
		this.name = name;
		this.op = op;
		id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		scoreboard = server.getScoreboardManager().getMainScoreboard();
	}

	public String getName() { return name; }
	public boolean isOp() { return op; }
	public boolean isOnline() { return server.getPlayer(name) == this; }
	public PlayerInventory getInventory() { return inventory; }
	public boolean isSneaking() { return sneaking; }
	public void setSneaking(boolean b) { sneaking = b; }
	public Scoreboard getScoreboard() { return scoreboard; }
	public void setScoreboard(Scoreboard s) { scoreboard = s; }
	public void setLocation(Location l) { loc = l.clone(); }
	/**
	 * Does nothing here; Bukkit resends the inventory to the client.
	 */
	public void updateInventory() { }

	// The fake blocks this player is shown (only recorded, not drawn).
	public Map<Block, Material> getFakeBlocks() { return fakeBlocks; }

	public void sendMessage(String text) {
		if (isOnline()) server.out.println("[" + name + "] " + text);
	}

	public boolean hasPermission(String perm) {
		// An op passes every check here, even for a permission whose default is false, which
		// Bukkit denies an op.
		if (op) return true;
		String d = server.getPluginManager().permissionDefaults.get(perm.toLowerCase());
		return "true".equals(d) || "notop".equals(d) || "!op".equals(d);
	}

	public ItemStack getItemInHand() {
		ItemStack s = inventory.getItemInHand();
		return s == null ? new ItemStack(Material.AIR) : s;
	}

	/**
	 * No PlayerTeleportEvent is fired here, unlike Bukkit, so handlers cannot cancel the move.
	 */
	public boolean teleport(Location l) {
		setLocation(l);
		server.out.println("[" + name + " teleported] " + l.getBlockX() + " " + l.getBlockY() + " " + l.getBlockZ());
		return true;
	}

	public void kickPlayer(String reason) {
		if (!isOnline()) return;
		server.out.println("[" + name + " kicked] " + reason);
		PlayerKickEvent e = new PlayerKickEvent(this, reason);
		server.getPluginManager().callEvent(e);
		if (!e.isCancelled()) server.quit(this);
	}

	public void sendBlockChange(Location l, Material m, byte data) {
		Block b = l.getBlock();
		if (b.getType() == m) fakeBlocks.remove(b);
		else fakeBlocks.put(b, m);
	}
}
