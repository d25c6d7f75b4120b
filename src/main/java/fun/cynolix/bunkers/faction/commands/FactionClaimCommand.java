/*
 * Hands out a claiming wand and turns the wand's clicks into a rectangular faction claim.
 * Left-clicking a block sets corner 1 and right-clicking a block sets corner 2. Sneaking and
 * left-clicking commits both corners to the faction. The two per-player corner maps are shared by
 * every handler here. Selection pillars are fake block changes sent only to that player, and each
 * handler that removes a corner hides its pillar first. Right-clicking air, dropping the wand, or
 * closing a container that holds it cancels the selection.
 */
package fun.cynolix.bunkers.faction.commands;

import fun.cynolix.bunkers.faction.Faction;
import fun.cynolix.bunkers.profile.Profile;
import fun.cynolix.bunkers.util.ItemBuilder;
import fun.cynolix.bunkers.util.LocationUtils;
import fun.cynolix.bunkers.util.command.Command;
import fun.cynolix.bunkers.util.command.CommandArgs;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class FactionClaimCommand extends FactionCommand implements Listener {
	
	/**
	 * Both maps are keyed by player name, and an entry lasts until the claim is committed or the
	 * selection is cancelled. A claim needs an entry in both maps.
	 */
	private HashMap<String, Location> corner1 = new HashMap<>();
	private HashMap<String, Location> corner2 = new HashMap<>();
	
	@Override
	@Command(name = "f.claim", permission = "bunkers.factions.claim", aliases = {"faction.claim", "factions.claim", "team.claim" }, noPerm = "&cNo permission.")
	public void onCommand(CommandArgs args) {
		if (!args.isPlayer()) {
    		args.getSender().sendMessage(langConfig.getString("COMMANDS.NON_PLAYER"));
    		return;
    	}
    	Player player = args.getPlayer();
		for(String string : langConfig.getStringList("FACTION.CLAIM")) {
			player.sendMessage(string);
		}
		// firstEmpty() returns -1 when no slot is free, so a full inventory gets an error and no
		// wand.
		if (player.getInventory().firstEmpty() != -1) {
			player.getInventory().addItem(getClaimingWand());
		} else {
			player.sendMessage(langConfig.getString("FACTION.ERROR.INVENTORY_FULL"));
		}
	}
	
	@EventHandler
	public void onClaim(PlayerInteractEvent e) {
		Player player = e.getPlayer();
		Profile profile = bunkers.getProfileManager().getProfileByUuid(player.getUniqueId());
		Faction faction = profile.getFaction();
		// The checks run in this order because itemIsValid must rule out a null item and missing
		// meta before the lore is read. The wand is recognised by its lore matching a freshly
		// built wand's lore.
		if (!player.hasPermission("bunkers.factions.claim")) return;
		if (!itemIsValid(e.getItem())) return;
		if (!e.getItem().getItemMeta().getLore().equals(getClaimingWand().getItemMeta().getLore())) return;
		if (faction == null) {
			player.sendMessage(langConfig.getString("FACTION.ERROR.MUST_HAVE_FACTION"));
			return;
		}
		// The event is cancelled only for a wand held by a faction member, so wand clicks never
		// break or use blocks.
		e.setCancelled(true);
		switch (e.getAction()) {
		// In air, only a sneaking left-click does anything: it commits the selection.
		case LEFT_CLICK_AIR:
			if (player.isSneaking()) {
				if (corner1.containsKey(player.getName()) && corner2.containsKey(player.getName())) {
					// Only two corners are passed in. The claim's corner3 and corner4 are read
					// back from the claim, not from the maps.
					faction.setClaim(corner1.get(player.getName()), corner2.get(player.getName()));
					player.getInventory().remove(getClaimingWand());
					player.sendMessage(langConfig.getString("FACTION.ACTION.CLAIM.CLAIMED").replace("%PLAYER%", player.getName()));
					// The selection pillars are hidden before the map entries are removed, because
					// their locations come from those entries.
					hidePillar(corner1.get(player.getName()), player);
					hidePillar(corner2.get(player.getName()), player);
					hidePillar(faction.getClaim().getCorner3(), player);
					hidePillar(faction.getClaim().getCorner4(), player);
					corner1.remove(player.getName());
					corner2.remove(player.getName());
					// All four corners of the new claim get diamond-topped pillars. The task below
					// hides them after 200 ticks, which is 10 seconds at the normal 20 ticks per
					// second.
					showPillar(faction.getClaim().getCorner1(), player, true);
					showPillar(faction.getClaim().getCorner2(), player, true);
					showPillar(faction.getClaim().getCorner3(), player, true);
					showPillar(faction.getClaim().getCorner4(), player, true);
					Bukkit.getScheduler().runTaskLater(bunkers, new BukkitRunnable() {
						public void run() {
							hidePillar(faction.getClaim().getCorner1(), player);
							hidePillar(faction.getClaim().getCorner2(), player);
							hidePillar(faction.getClaim().getCorner3(), player);
							hidePillar(faction.getClaim().getCorner4(), player);
						}
					}, 200l);
				} else {
					player.sendMessage(langConfig.getString("FACTION.ACTION.CLAIM.SELECT_BOTH"));
				}
			}
			break;
		case LEFT_CLICK_BLOCK:
			// The clicked block's integer coordinates become the candidate corner.
			Location clicked = new Location(e.getClickedBlock().getWorld(), e.getClickedBlock().getX(), e.getClickedBlock().getY(), e.getClickedBlock().getZ());
			if (player.isSneaking()) {
				if (corner1.containsKey(player.getName()) && corner2.containsKey(player.getName())) {
					// The claim is cleared with nulls before the new corners are set. Otherwise
					// this branch matches the air commit.
					faction.setClaim(null, null);
					faction.setClaim(corner1.get(player.getName()), corner2.get(player.getName()));
					player.getInventory().remove(getClaimingWand());
					player.sendMessage(langConfig.getString("FACTION.ACTION.CLAIM.CLAIMED").replace("%PLAYER%", player.getName()));
					hidePillar(corner1.get(player.getName()), player);
					hidePillar(corner2.get(player.getName()), player);
					hidePillar(faction.getClaim().getCorner3(), player);
					hidePillar(faction.getClaim().getCorner4(), player);
					corner1.remove(player.getName());
					corner2.remove(player.getName());
					showPillar(faction.getClaim().getCorner1(), player, true);
					showPillar(faction.getClaim().getCorner2(), player, true);
					showPillar(faction.getClaim().getCorner3(), player, true);
					showPillar(faction.getClaim().getCorner4(), player, true);
					Bukkit.getScheduler().runTaskLater(bunkers, new BukkitRunnable() {
						public void run() {
							hidePillar(faction.getClaim().getCorner1(), player);
							hidePillar(faction.getClaim().getCorner2(), player);
							hidePillar(faction.getClaim().getCorner3(), player);
							hidePillar(faction.getClaim().getCorner4(), player);
						}
					}, 200l);
				} else {
					player.sendMessage(langConfig.getString("FACTION.ACTION.CLAIM.SELECT_BOTH"));
				}
				// This break keeps a sneaking click from also setting corner 1.
				break;
			}
			// A corner closer than 7 to the other corner, as measured by LocationUtils.distance,
			// is refused and the old corner 1 stays.
			if (corner2.containsKey(player.getName()) && LocationUtils.distance(clicked, corner2.get(player.getName())) < 7) {
				player.sendMessage(langConfig.getString("FACTION.ACTION.CLAIM.MINIMUM_DISTANCE"));
				break;
			}
			// Replacing corner 1 hides its old pillar first, so only one marker per corner is
			// shown.
			if (corner1.containsKey(player.getName())) {
				hidePillar(corner1.get(player.getName()), player);
				corner1.remove(player.getName());
			}
			corner1.put(player.getName(), clicked);
			showPillar(clicked, player, false);
			// Only X and Z go into the message.
			player.sendMessage(langConfig.getString("FACTION.ACTION.CLAIM.CORNER").replace("%CORNER%", "1").replace("%LOCATION%", clicked.getBlockX() + ", " + clicked.getBlockZ()));
			break;
		case RIGHT_CLICK_AIR:
			// The cancel message is sent only when at least one corner was set.
			if (corner1.containsKey(player.getName()) || corner2.containsKey(player.getName())) player.sendMessage(langConfig.getString("FACTION.ACTION.CLAIM.CANCELLED"));
			if (corner1.containsKey(player.getName())) {
				hidePillar(corner1.get(player.getName()), player);
				corner1.remove(player.getName());
			}
			if (corner2.containsKey(player.getName())) {
				hidePillar(corner2.get(player.getName()), player);
				corner2.remove(player.getName());
			}
			break;
		case RIGHT_CLICK_BLOCK:
			// This mirrors the corner 1 flow, with the distance checked against corner 1.
			clicked = new Location(e.getClickedBlock().getWorld(), e.getClickedBlock().getX(), e.getClickedBlock().getY(), e.getClickedBlock().getZ());
			if (corner1.containsKey(player.getName()) && LocationUtils.distance(clicked, corner1.get(player.getName())) < 7) {
				player.sendMessage(langConfig.getString("FACTION.ACTION.CLAIM.MINIMUM_DISTANCE"));
				break;
			}
			if (corner2.containsKey(player.getName())) {
				hidePillar(corner2.get(player.getName()), player);
				corner2.remove(player.getName());
			}
			corner2.put(player.getName(), clicked);
			showPillar(clicked, player, false);
			player.sendMessage(langConfig.getString("FACTION.ACTION.CLAIM.CORNER").replace("%CORNER%", "2").replace("%LOCATION%", clicked.getBlockX() + ", " + clicked.getBlockZ()));
			break;
		default:
			break;
		}
	}
	
	/**
	 * Here the wand is matched by lore alone, and the item's name and material are ignored.
	 */
	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		Player player = e.getPlayer();
		Profile profile = bunkers.getProfileManager().getProfileByUuid(player.getUniqueId());
		ItemStack item = e.getItemDrop().getItemStack();
		if (item == null || item.getItemMeta() == null || !item.getItemMeta().hasLore()) return;
		if (!item.getItemMeta().getLore().equals(getClaimingWand().getItemMeta().getLore())) return;
		// Dropping the wand clears the held slot if it holds the wand too, and ends the selection.
		if (item.equals(player.getItemInHand())) player.getItemInHand().setType(Material.AIR);
		player.sendMessage(langConfig.getString("FACTION.ACTION.CLAIM.CANCELLED"));
		// With both corners set, the corner3 and corner4 pillars of the faction's current claim
		// are hidden as well.
		if (corner1.containsKey(player.getName()) && corner2.containsKey(player.getName())) {
			hidePillar(profile.getFaction().getClaim().getCorner3(), player);
			hidePillar(profile.getFaction().getClaim().getCorner4(), player);
		}
		if (corner1.containsKey(player.getName())) {
			hidePillar(corner1.get(player.getName()), player);
			corner1.remove(player.getName());
		}
		if (corner2.containsKey(player.getName())) {
			hidePillar(corner2.get(player.getName()), player);
			corner2.remove(player.getName());
		}
	}
	
	/**
	 * Any item entity whose stack equals a fresh wand is removed as it spawns, so dropped wands
	 * never stay on the ground.
	 */
	@EventHandler
	public void onSpawn(EntitySpawnEvent e) {
		if (e.getEntity() instanceof Item) {
			Item item = (Item) e.getEntity();
			if (item.getItemStack().equals(getClaimingWand())) e.getEntity().remove();
		}
	}
	
	/**
	 * Closing the player's own inventory is ignored. Closing another inventory that holds the wand
	 * removes the wand from it and clears the selection, in the same way as onDrop.
	 */
	@EventHandler
	public void onClose(InventoryCloseEvent e) {
		Player player = (Player) e.getPlayer();
		Profile profile = bunkers.getProfileManager().getProfileByUuid(player.getUniqueId());
		if (e.getInventory().equals(player.getInventory())) return;
		if (!e.getInventory().contains(getClaimingWand())) return;
		e.getInventory().remove(getClaimingWand());
		if (corner1.containsKey(player.getName()) && corner2.containsKey(player.getName())) {
			hidePillar(profile.getFaction().getClaim().getCorner3(), player);
			hidePillar(profile.getFaction().getClaim().getCorner4(), player);
		}
		if (corner1.containsKey(player.getName())) {
			hidePillar(corner1.get(player.getName()), player);
			corner1.remove(player.getName());
		}
		if (corner2.containsKey(player.getName())) {
			hidePillar(corner2.get(player.getName()), player);
			corner2.remove(player.getName());
		}
	}
	
	/**
	 * The wand is rebuilt from the lang config on every call, and every wand comparison depends on
	 * it. Material.valueOf throws IllegalArgumentException when the configured material name is
	 * not a Material constant.
	 */
	ItemStack getClaimingWand() {
		ItemBuilder wand = new ItemBuilder(Material.valueOf(langConfig.getString("FACTION.CLAIMING_WAND.MATERIAL")));
		wand.name(langConfig.getString("FACTION.CLAIMING_WAND.NAME"));
		wand.lore(langConfig.getStringList("FACTION.CLAIMING_WAND.LORE"));
		return wand.build();
	}
	
	@SuppressWarnings("deprecation")
	static void showPillar(Location location, Player player, boolean claimed) {
		for (int i=0; i<256; i++) {
			location.setY(i);
			if (LocationUtils.distance(location, player.getLocation()) < 300) {
				if (!location.getBlock().getType().isSolid()) {
					if (i % 5 == 1) {
						player.sendBlockChange(location, claimed ? Material.DIAMOND_BLOCK : Material.EMERALD_BLOCK, (byte) 0);
					} else {
						player.sendBlockChange(location, Material.GLASS, (byte) 0);
					}
				}
			}
		}
	}
	
	@SuppressWarnings("deprecation")
	static void hidePillar(Location location, Player player) {
		for (int i=0; i<256; i++) {
			location.setY(i);
			player.sendBlockChange(location, location.getBlock().getType(), location.getBlock().getData());
		}
	}
	
	/**
	 * An item counts only when it is non-null and has meta, lore and a display name.
	 */
	boolean itemIsValid(ItemStack item) {
		if (item == null) return false;
		if (!item.hasItemMeta()) return false;
		if (!item.getItemMeta().hasLore()) return false;
		if (!item.getItemMeta().hasDisplayName()) return false;
		return true;
	}

}
