// Stands in for a Minecraft server: enables the plug-in jar it is given, then runs console lines.
package org.bukkit.plugin.java;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

	private final JavaPlugin plugin;

	public StandInServer(ClassLoader loader, File plugins) throws Exception {
		Map<?, ?> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File(plugins, (String) description.get("name"));
		plugin.onEnable();
	}

	public void type(Player player, String line) {
		String[] words = line.substring(1).split(" +");
		plugin.onCommand(player, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public static void main(String[] args) throws Exception {
		URL[] jar = { new File(args[0]).toURI().toURL() };
		StandInServer server = new StandInServer(new URLClassLoader(jar, StandInServer.class.getClassLoader()), new File("plugins"));
		Map<String, Player> players = new HashMap<>();
		Scanner console = new Scanner(System.in);
		for (String line; console.hasNextLine() && !(line = console.nextLine()).equals("stop");) {
			String[] words = line.split(" ", 2);
			if (words[0].equals("op")) {
				players.put(words[1], new Player(words[1], true));
			} else if (words.length > 1) {
				server.type(players.computeIfAbsent(words[0], name -> new Player(name, false)), words[1]);
			}
		}
		server.plugin.onDisable();
	}
}
