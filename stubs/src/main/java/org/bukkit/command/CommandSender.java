// Stands in for Bukkit's CommandSender: it keeps and prints what it is sent, without colour codes.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {

	public final List<String> messages = new ArrayList<>();
	private final String name;
	private final boolean op;

	public CommandSender(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public void sendMessage(String message) {
		messages.add(message = message.replaceAll("\u00A7.", ""));
		System.out.println(name + ": " + message);
	}

	public boolean hasPermission(String permission) {
		return op;
	}

	public String getName() {
		return name;
	}
}
