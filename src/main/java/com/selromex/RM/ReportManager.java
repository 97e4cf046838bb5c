/*
 * Binds a YAML configuration to name.yml in the plug-in's data folder. setup must set the static
 * plugin before any construction, because the constructor creates and loads that file. Edits made
 * through getData reach disk only on save.
 */
package com.selromex.RM;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class ReportManager {

	private static JavaPlugin plugin;
	private File file;
	private YamlConfiguration data = new YamlConfiguration();

	public static void setup(JavaPlugin p) {
		plugin = p;
	}

	public ReportManager(String name) {
		file = new File(plugin.getDataFolder(), name + ".yml");
		try {
			plugin.getDataFolder().mkdirs();
			file.createNewFile();
			data.load(file);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public YamlConfiguration getData() {
		return data;
	}

	public void save() {
		try {
			data.save(file);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
