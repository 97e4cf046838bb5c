// Stands in for Bukkit's YamlConfiguration: dotted paths are nested maps, read and written by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

	private Map<String, Object> root = new LinkedHashMap<>();

	public void load(File file) throws Exception {
		Map<String, Object> map = new Yaml().load(Files.readString(file.toPath()));
		root = map == null ? root : map;
	}

	public List<String> getStringList(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map<?, ?> map ? map.get(key) : null;
		}
		return new ArrayList<>(value instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of());
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		Map<String, Object> map = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		}
		// A null value is kept here as a null entry, whereas Bukkit's set with null removes the
		// key.
		map.put(keys[keys.length - 1], value);
	}

	public void save(File file) throws Exception {
		Files.writeString(file.toPath(), new Yaml().dump(root));
	}
}
