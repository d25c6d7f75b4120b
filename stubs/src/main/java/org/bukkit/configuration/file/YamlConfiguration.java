// Stand-in for the Minecraft server: only what the plugin calls.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.*;

// Nested maps; a path's dots walk into them.
public class YamlConfiguration {
	private Map<String, Object> root = new LinkedHashMap<>();

	public static YamlConfiguration loadConfiguration(File f) {
		YamlConfiguration c = new YamlConfiguration();
		if (!f.isFile()) return c;
		try (Reader r = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
			Object o = new Yaml().load(r);
			if (o instanceof Map) c.root = (Map<String, Object>) o;
		} catch (IOException e) {
			// Bukkit's loadConfiguration logs a read error and returns an empty configuration;
			// this stub throws instead.
			throw new IllegalArgumentException("Cannot load " + f, e);
		}
		return c;
	}

	public Object get(String path) {
		Object o = root;
		for (String k : path.split("\\.")) {
			if (!(o instanceof Map)) return null;
			o = ((Map<?, ?>) o).get(k);
		}
		return o;
	}

	public String getString(String path) {
		Object o = get(path);
		return o == null ? null : String.valueOf(o);
	}

	public int getInt(String path) {
		Object o = get(path);
		return o instanceof Number ? ((Number) o).intValue() : 0;
	}

	public List<String> getStringList(String path) {
		List<String> l = new ArrayList<>();
		Object o = get(path);
		if (o instanceof List) for (Object e : (List<?>) o) if (e != null) l.add(String.valueOf(e));
		return l;
	}

	public void set(String path, Object value) {
		String[] ks = path.split("\\.");
		Map<String, Object> m = root;
		for (int i = 0; i < ks.length - 1; i++) {
			Object o = m.get(ks[i]);
			if (!(o instanceof Map)) {
				if (value == null) return;
				m.put(ks[i], o = new LinkedHashMap<String, Object>());
			}
			m = (Map<String, Object>) o;
		}
		if (value == null) m.remove(ks[ks.length - 1]);
		else m.put(ks[ks.length - 1], value);
	}

	public void save(File f) throws IOException {
		DumperOptions o = new DumperOptions();
		o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		if (f.getParentFile() != null) f.getParentFile().mkdirs();
		try (Writer w = Files.newBufferedWriter(f.toPath(), StandardCharsets.UTF_8)) {
			new Yaml(o).dump(root, w);
		}
	}
}
