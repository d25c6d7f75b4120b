package fun.cynolix.bunkers.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A YAML file in the plugin's data folder, copied from the jar's resource of the same name when
 * absent. Strings are returned with '&' colour codes translated.
 */
public class ConfigFile {

	private File file;
	private YamlConfiguration configuration;

	public ConfigFile(JavaPlugin plugin, String name) {
		this.file = new File(plugin.getDataFolder(), name + ".yml");
		if (!file.exists()) {
			file.getParentFile().mkdirs();
			try (InputStream in = plugin.getResource(name + ".yml")) {
				Files.copy(in, file.toPath());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		this.configuration = YamlConfiguration.loadConfiguration(file);
	}

	/**
	 * Null for an absent path, since optional locations are read through this.
	 */
	public String getString(String path) {
		String string = configuration.getString(path);
		return string == null ? null : ChatColor.translateAlternateColorCodes('&', string);
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		for (String string : configuration.getStringList(path)) {
			list.add(ChatColor.translateAlternateColorCodes('&', string));
		}
		return list;
	}

	public int getInt(String path) {
		return configuration.getInt(path);
	}

	public YamlConfiguration getConfiguration() {
		return configuration;
	}

	public void save() {
		try {
			configuration.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
