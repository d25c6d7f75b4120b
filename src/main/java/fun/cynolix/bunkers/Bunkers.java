/*
 * Plugin entry point for a team-based game mode. On enable it creates the command framework, the
 * faction, profile, mob, game and koth managers and two config files, then registers commands and
 * listeners and sets up factions. A task delayed by 100 ticks then sets the join flag and sets up
 * koth and profiles. Other classes reach every manager through the static instance from
 * getBunkers, so that field must be set before any command or listener object is built. On disable
 * the configs are saved and each online player with a profile is kicked with a thanks message.
 */
package fun.cynolix.bunkers;

import fun.cynolix.bunkers.commands.BalanceCommand;
import fun.cynolix.bunkers.commands.GameCommand;
import fun.cynolix.bunkers.commands.LocationCommand;
import fun.cynolix.bunkers.commands.SerializeLocationCommand;
import fun.cynolix.bunkers.faction.FactionManager;
import fun.cynolix.bunkers.faction.commands.FactionChatCommand;
import fun.cynolix.bunkers.faction.commands.FactionClaimCommand;
import fun.cynolix.bunkers.faction.commands.FactionCommand;
import fun.cynolix.bunkers.faction.commands.FactionDepositCommand;
import fun.cynolix.bunkers.faction.commands.FactionHelpCommand;
import fun.cynolix.bunkers.faction.commands.FactionHomeCommand;
import fun.cynolix.bunkers.faction.commands.FactionJoinCommand;
import fun.cynolix.bunkers.faction.commands.FactionMapCommand;
import fun.cynolix.bunkers.faction.commands.FactionSetHomeCommand;
import fun.cynolix.bunkers.faction.commands.FactionShowCommand;
import fun.cynolix.bunkers.faction.commands.FactionWithdrawCommand;
import fun.cynolix.bunkers.faction.listener.BreakBlockFaction;
import fun.cynolix.bunkers.faction.listener.BuildBlockFaction;
import fun.cynolix.bunkers.faction.listener.InteractFaction;
import fun.cynolix.bunkers.game.GameManager;
import fun.cynolix.bunkers.game.koth.KothManager;
import fun.cynolix.bunkers.game.koth.listeners.PlayerMoveKoth;
import fun.cynolix.bunkers.game.listeners.BreakBlockGame;
import fun.cynolix.bunkers.game.listeners.BuildBlockGame;
import fun.cynolix.bunkers.game.mobs.MobManager;
import fun.cynolix.bunkers.listeners.AsyncPlayerChat;
import fun.cynolix.bunkers.listeners.EntityDamage;
import fun.cynolix.bunkers.listeners.PlayerDeath;
import fun.cynolix.bunkers.listeners.PlayerJoin;
import fun.cynolix.bunkers.listeners.PlayerLeave;
import fun.cynolix.bunkers.listeners.PlayerMove;
import fun.cynolix.bunkers.listeners.ProfileLoad;
import fun.cynolix.bunkers.listeners.ProfileUnload;
import fun.cynolix.bunkers.profile.Profile;
import fun.cynolix.bunkers.profile.ProfileManager;
import fun.cynolix.bunkers.scoreboard.PlayerScoreboard;
import fun.cynolix.bunkers.util.ConfigFile;
import fun.cynolix.bunkers.util.command.CommandFramework;

import java.util.HashSet;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Bunkers extends JavaPlugin {

    /**
     * Static handle set at the start of onEnable and nulled at the end of onDisable; BaseCommand
     * reads it in its field initializers, so it only holds a value while the plugin is enabled.
     */
    private static Bunkers bunkers;
    private CommandFramework framework;
    private ConfigFile langConfig, mainConfig;
    private FactionManager factionManager;
    private ProfileManager profileManager;
    private MobManager mobManager;
    private GameManager gameManager;
    private KothManager kothManager;
    public PlayerScoreboard playerScoreboard;

    /**
     * Starts false and becomes true only inside the delayed task in onEnable; isJoin exposes it to
     * other classes.
     */
    public boolean join = false;

    @Override
    public void onEnable() {
        // Must run first: the framework receives this instance, and every BaseCommand subclass
        // reads it through getBunkers when constructed.
        bunkers = this;
        framework = new CommandFramework(bunkers);

        factionManager = new FactionManager();
        profileManager = new ProfileManager();
        mobManager = new MobManager();
        gameManager = new GameManager();
        kothManager = new KothManager();

        // The configs are loaded before registerCommands because BaseCommand copies langConfig and
        // mainConfig into its own fields at construction; moving these lines after that call would
        // leave those fields null.
        langConfig = new ConfigFile(this, "lang");
        mainConfig = new ConfigFile(this,"config");

        this.registerCommands();
        this.registerListeners();

        // Factions are set up right away, while koth and profile setup wait for the delayed task
        // below.
        factionManager.setupFactions();

        // 100 ticks is about five seconds at the normal 20 ticks per second; join stays false
        // until then, and koth setup runs before profile setup inside the task.
        new BukkitRunnable() {
            @Override
            public void run() {
                join = true;
				kothManager.setupKoth();
                profileManager.setupProfiles();
            }
        }.runTaskLater(bunkers, 100L);
    }

    @Override
    public void onDisable() {
        // Both configs are saved before any player is kicked.
        getMainConfig().save();
        getLangConfig().save();
        // Iterate over a copy: kicking a player removes its profile from the set
        for (Profile profile : new HashSet<Profile>(profileManager.getProfiles())) {
            final Player player = Bukkit.getPlayer(profile.getUuid());
            if(player != null) player.kickPlayer(langConfig.getString("BUNKERS.OTHER.THANKS"));
        }
        // After this, getBunkers returns null.
        bunkers = null;
    }

    /**
     * Registers each listener under this plugin. FactionClaimCommand and FactionHomeCommand are
     * also constructed in registerCommands, so each has one instance handling events here and a
     * separate one handling commands.
     */
    void registerListeners() {
        bunkers.getServer().getPluginManager().registerEvents(new PlayerJoin(), bunkers);
        bunkers.getServer().getPluginManager().registerEvents(new PlayerLeave(), bunkers);
        bunkers.getServer().getPluginManager().registerEvents(new ProfileLoad(), bunkers);
        bunkers.getServer().getPluginManager().registerEvents(new PlayerDeath(), bunkers);
        bunkers.getServer().getPluginManager().registerEvents(new ProfileUnload(), bunkers);
        bunkers.getServer().getPluginManager().registerEvents(new AsyncPlayerChat(), bunkers);
        bunkers.getServer().getPluginManager().registerEvents(new EntityDamage(), bunkers);
        bunkers.getServer().getPluginManager().registerEvents(new FactionClaimCommand(), bunkers);
        bunkers.getServer().getPluginManager().registerEvents(new FactionHomeCommand(), bunkers);
        bunkers.getServer().getPluginManager().registerEvents(new BreakBlockGame(), bunkers);
        bunkers.getServer().getPluginManager().registerEvents(new PlayerMove(), bunkers);
        bunkers.getServer().getPluginManager().registerEvents(new BuildBlockGame(), bunkers);
        bunkers.getServer().getPluginManager().registerEvents(new BreakBlockFaction(), bunkers);
		bunkers.getServer().getPluginManager().registerEvents(new PlayerMoveKoth(), bunkers);
        bunkers.getServer().getPluginManager().registerEvents(new BuildBlockFaction(), bunkers);
        bunkers.getServer().getPluginManager().registerEvents(new InteractFaction(), bunkers);
    }

    /**
     * For the commands shown in this package, construction alone registers them, because the
     * BaseCommand constructor hands the new object to the framework; the objects need not be kept.
     */
    void registerCommands() {
		new FactionCommand();
		new FactionHomeCommand();
		new FactionShowCommand();
		new FactionSetHomeCommand();
        new FactionChatCommand();
        new FactionHelpCommand();
        new FactionMapCommand();
        new FactionDepositCommand();
        new FactionClaimCommand();
        new FactionWithdrawCommand();
        new FactionJoinCommand();
        new FactionSetHomeCommand();

        new SerializeLocationCommand();
        new LocationCommand();
        new BalanceCommand();
        new GameCommand();
    }

    /**
     * Returns null before onEnable and after onDisable.
     */
    public static Bunkers getBunkers() {
        return bunkers;
    }

    public CommandFramework getFramework() {
        return framework;
    }

    public ConfigFile getLangConfig() {
        return langConfig;
    }

    public ConfigFile getMainConfig() {
        return mainConfig;
    }

    public FactionManager getFactionManager() {
        return factionManager;
    }

    public ProfileManager getProfileManager() {
        return profileManager;
    }

    public MobManager getMobManager() {
        return mobManager;
    }

    public GameManager getGameManager() {
		return gameManager;
	}

    public KothManager getKothManager() {
		return kothManager;
	}

    public PlayerScoreboard getPlayerScoreboard() {
		return playerScoreboard;
	}

    public boolean isJoin() {
		return join;
	}

}
