// Stands in for a Minecraft server: enables the plug-in jar it is given, then runs console lines.
package org.bukkit.plugin.java;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

	private final JavaPlugin plugin;
	private final Map<?, ?> description;

	public StandInServer(ClassLoader loader, File plugins) throws Exception {
		description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File(plugins, (String) description.get("name"));
		plugin.onEnable();
	}

	public void type(CommandSender sender, String line) {
		String[] words = line.substring(1).split(" +");
		// Unknown commands and aliases get nothing here, and onCommand's result is dropped,
		// whereas Bukkit answers unknown commands and sends the plugin.yml usage text when
		// onCommand returns false.
		if (((Map<?, ?>) description.get("commands")).containsKey(words[0])) {
			plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public static void main(String[] args) throws Exception {
		URL[] jar = { new File(args[0]).toURI().toURL() };
		StandInServer server = new StandInServer(new URLClassLoader(jar), new File("plugins"));
		Set<String> ops = new HashSet<>();
		Scanner console = new Scanner(System.in);
		for (String line; console.hasNextLine() && !(line = console.nextLine()).equals("stop");) {
			String[] words = line.split(" ", 2);
			if (words[0].equals("op")) {
				ops.add(words[1]);
			} else if (words.length > 1) {
				server.type(new Player(words[0], ops.contains(words[0])), words[1]);
			}
		}
		server.plugin.onDisable();
	}
}
