// Stand-in for the Minecraft server: only what the plugin calls.
package standin;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.server.v1_7_R4.GenericAttributes;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftVillager;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.*;
import org.yaml.snakeyaml.Yaml;

// Runs the plugin of the plugin.yml on the classpath; each line is one action of a player or the console.
public class ConsoleServer {
	private final PrintStream out;
	private final Server server;
	private final World world;
	private final JavaPlugin plugin;
	private boolean stopped;

	private final CommandSender console = new CommandSender() {
		public void sendMessage(String text) { out.println("[console] " + text); }
		public boolean hasPermission(String perm) { return true; }
		public String getName() { return "CONSOLE"; }
		public boolean isOp() { return true; }
	};

	public ConsoleServer(File workDir, PrintStream out) {
		this.out = out;
		server = new Server(out);
		Bukkit.setServer(server);
		world = server.getWorld("world");
		Map<String, Object> yml;
		try (InputStream in = ConsoleServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			yml = new Yaml().load(in);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		String name = (String) yml.get("name");
		List<PluginCommand> commands = new ArrayList<>();
		for (Map.Entry<String, Object> c : map(yml.get("commands")).entrySet()) {
			Object a = map(c.getValue()).get("aliases");
			List<String> aliases = new ArrayList<>();
			for (Object o : a instanceof List ? (List<?>) a : a == null ? Collections.emptyList() : Collections.singletonList(a)) aliases.add(String.valueOf(o));
			commands.add(new PluginCommand(c.getKey(), aliases));
		}
		for (Map.Entry<String, Object> p : map(yml.get("permissions")).entrySet()) {
			Object d = map(p.getValue()).getOrDefault("default", "op");
			server.getPluginManager().permissionDefaults.put(p.getKey().toLowerCase(), String.valueOf(d).toLowerCase().replaceAll("[ _-]", ""));
		}
		try {
			plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot build the plugin's main class", e);
		}
		plugin.init(server, name, new File(workDir, "plugins/" + name), commands);
		try {
			plugin.onEnable();
		} catch (Exception e) {
			report("Error occurred while enabling " + name, e);
		}
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> map(Object o) { return o instanceof Map ? (Map<String, Object>) o : Collections.emptyMap(); }

	private void report(String what, Throwable t) {
		out.println(what + ": " + t);
		t.printStackTrace();
	}

	public boolean isStopped() { return stopped; }

	public void line(String line) {
		line = line.trim();
		if (stopped || line.isEmpty()) return;
		String[] a = line.split(" +");
		try {
			if (a.length > 1 && a[1].startsWith("/")) command(a);
			else if (!act(a, line)) out.println("unknown line: " + line);
		} catch (RuntimeException e) {
			out.println("bad line: " + line + " (" + e + ")");
		}
	}

	private Player player(String name) {
		Player p = server.getPlayer(name);
		if (p == null) throw new IllegalArgumentException(name + " is not online");
		return p;
	}

	private boolean call(Event e) {
		server.getPluginManager().callEvent(e);
		return !(e instanceof Cancellable && ((Cancellable) e).isCancelled());
	}

	private void command(String[] a) {
		CommandSender sender = a[0].equals("console") ? console : player(a[0]);
		String label = a[1].substring(1);
		PluginCommand c = plugin.getCommand(label);
		if (c == null || c.getExecutor() == null) {
			sender.sendMessage("Unknown command.");
			return;
		}
		try {
			// The boolean that onCommand returns is ignored and no permission is checked, whereas
			// the server sends the command's usage text on false and refuses a sender lacking the
			// command's permission.
			c.getExecutor().onCommand(sender, c, label, Arrays.copyOfRange(a, 2, a.length));
		} catch (Exception e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			report("Unhandled exception executing command '" + label + "' in plugin " + plugin.getName(), e);
		}
	}

	private boolean act(String[] a, String line) {
		boolean acts = a[0].matches("quit|chat|move|sneak|hold|click|drop|give|stash|place|break|damage|board|inv|view");
		Player p = acts ? player(a[1]) : null;
		String tag = p == null ? "" : "[" + p.getName() + " " + a[0] + "] ";
		PlayerInventory inv = p == null ? null : p.getInventory();
		switch (a[0]) {
			case "join":
				if (server.getPlayer(a[1]) != null) out.println(a[1] + " is already online");
				else server.join(a[1], a.length > 2 && a[2].equals("op"));
				return true;
			case "quit":
				server.quit(p);
				return true;
			case "chat": {
				// The chat event is fired on the calling thread here, while the server fires it
				// for player chat off the main thread.
				AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(p, line.split(" +", 3)[2], new LinkedHashSet<>(Arrays.asList(server.getOnlinePlayers())));
				if (!call(e)) return true;
				String text = String.format(e.getFormat(), p.getName(), e.getMessage());
				for (Player r : e.getRecipients()) r.sendMessage(text);
				return true;
			}
			case "move": {
				Location from = p.getLocation();
				PlayerMoveEvent e = new PlayerMoveEvent(p, from, new Location(world, d(a[2]), d(a[3]), d(a[4]), from.getYaw(), from.getPitch()));
				if (call(e)) p.setLocation(e.getTo());
				return true;
			}
			case "sneak":
				p.setSneaking(a[2].equals("on"));
				return true;
			case "hold":
				inv.setHeldItemSlot(i(a[2]));
				return true;
			case "click": {
				ItemStack held = inv.getItemInHand();
				Block b = a.length > 5 ? world.getBlockAt(i(a[3]), i(a[4]), i(a[5])) : null;
				Action act = Action.valueOf(a[2].toUpperCase() + (b == null ? "_CLICK_AIR" : "_CLICK_BLOCK"));
				call(new PlayerInteractEvent(p, act, empty(held) ? null : held, b));
				return true;
			}
			case "drop": {
				int slot = a.length > 2 ? i(a[2]) : inv.getHeldItemSlot();
				ItemStack held = inv.getItem(slot);
				if (empty(held)) return true;
				inv.setItem(slot, null);
				Item item = new Item(p.getLocation(), held);
				if (call(new PlayerDropItemEvent(p, item))) world.add(item);
				else inv.setItem(slot, held);
				return true;
			}
			case "give":
				inv.addItem(new ItemStack(Material.valueOf(a[2].toUpperCase())));
				return true;
			case "stash": {
				Inventory chest = new Inventory(27);
				chest.setItem(0, inv.getItemInHand());
				inv.setItem(inv.getHeldItemSlot(), null);
				call(new InventoryCloseEvent(p, chest));
				return true;
			}
			case "place":
			case "break": {
				Block b = world.getBlockAt(i(a[2]), i(a[3]), i(a[4]));
				boolean place = a[0].equals("place");
				Material m = place ? Material.valueOf(a[5].toUpperCase()) : Material.AIR;
				if (call(place ? new BlockPlaceEvent(b, p) : new BlockBreakEvent(b, p))) b.setType(m);
				return true;
			}
			case "damage":
				damage(p, d(a[2]), EntityDamageEvent.DamageCause.valueOf(a[3].toUpperCase()), a.length > 4 ? player(a[4]) : null);
				return true;
			case "tick":
				for (int n = i(a[1]); n > 0; n--) server.getScheduler().tick();
				return true;
			case "board":
				board(p, tag);
				return true;
			case "inv":
				out.println(tag + "held " + inv.getHeldItemSlot());
				for (int n = 0; n < 36; n++) {
					ItemStack s = inv.getItem(n);
					if (empty(s)) continue;
					String named = s.getItemMeta().hasDisplayName() ? " '" + s.getItemMeta().getDisplayName() + "'" : "";
					out.println(tag + n + " " + s.getType() + " x" + s.getAmount() + named);
				}
				return true;
			case "view": {
				Map<String, Integer> count = new TreeMap<>();
				for (Material m : p.getFakeBlocks().values()) count.merge(m.name(), 1, Integer::sum);
				if (count.isEmpty()) out.println(tag + "none");
				for (Map.Entry<String, Integer> e : count.entrySet()) out.println(tag + e.getKey() + " " + e.getValue());
				return true;
			}
			case "entities":
				for (Entity e : world.getEntities()) out.println(describe(e));
				return true;
			case "stop":
				stopped = true;
				try {
					// Only onDisable runs here, while the server would also cancel the plugin's
					// tasks and unregister its listeners.
					plugin.onDisable();
				} catch (Exception e) {
					report("Error occurred while disabling " + plugin.getName(), e);
				}
				return true;
			default:
				return false;
		}
	}

	// A PROJECTILE cause with an attacker is an arrow that the attacker shot.
	private void damage(Player p, double amount, EntityDamageEvent.DamageCause cause, Player attacker) {
		Entity damager = cause == EntityDamageEvent.DamageCause.PROJECTILE && attacker != null ? new Shot(attacker) : attacker;
		EntityDamageEvent e = attacker == null ? new EntityDamageEvent(p, cause, amount) : new EntityDamageByEntityEvent(damager, p, cause, amount);
		if (!call(e)) return;
		p.setLastDamageCause(e);
		p.setHealth(Math.max(0, p.getHealth() - e.getDamage()));
		if (p.getHealth() > 0) return;
		PlayerDeathEvent d = new PlayerDeathEvent(p, p.getName() + " died");
		call(d);
		if (d.getDeathMessage() != null && !d.getDeathMessage().isEmpty()) out.println(d.getDeathMessage());
		// The player is healed at once here instead of dying and respawning as on the server.
		p.setHealth(p.getMaxHealth());
	}

	private static class Shot extends Entity implements Arrow {
		private final Player shooter;

		Shot(Player shooter) {
			super(EntityType.ARROW, shooter.getLocation());
			this.shooter = shooter;
		}

		public LivingEntity getShooter() { return shooter; }
	}

	private void board(Player p, String tag) {
		Scoreboard s = p.getScoreboard();
		Objective o = s.getObjective(DisplaySlot.SIDEBAR);
		if (o == null) {
			out.println(tag + "(none)");
			return;
		}
		out.println(tag + o.getDisplayName());
		List<Score> scores = new ArrayList<>();
		for (String entry : s.getEntries()) if (o.getScore(entry).isScoreSet()) scores.add(o.getScore(entry));
		scores.sort((x, y) -> x.getScore() != y.getScore() ? Integer.compare(y.getScore(), x.getScore()) : x.getEntry().compareTo(y.getEntry()));
		for (Score sc : scores) {
			String line = sc.getEntry();
			for (Team t : s.getTeams()) if (t.hasPlayer(Bukkit.getOfflinePlayer(line))) line = t.getPrefix() + line + t.getSuffix();
			out.println(tag + line);
		}
	}

	private String describe(Entity e) {
		Location l = e.getLocation();
		String s = "[entity] " + e.getType() + " " + l.getBlockX() + " " + l.getBlockY() + " " + l.getBlockZ();
		if (e instanceof Item) s += " " + ((Item) e).getItemStack().getType();
		if (e instanceof Villager) {
			Villager v = (Villager) e;
			s += " " + v.getProfession() + " '" + v.getCustomName() + "' " + v.getHealth() + "/" + v.getMaxHealth() + " adult=" + v.isAdult();
			if (v instanceof CraftVillager) s += " speed=" + ((CraftVillager) v).getHandle().getAttributeInstance(GenericAttributes.d).getValue();
		}
		return s;
	}

	private static boolean empty(ItemStack s) { return s == null || s.getType() == Material.AIR; }
	private static double d(String s) { return Double.parseDouble(s); }
	private static int i(String s) { return Integer.parseInt(s); }

	public static void main(String[] args) throws IOException {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		System.setOut(out);
		ConsoleServer s = new ConsoleServer(new File("."), out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String l; !s.isStopped() && (l = in.readLine()) != null; ) s.line(l);
		s.line("stop");
		System.exit(0);
	}
}
