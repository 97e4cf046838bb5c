// Stands in for Bukkit's ChatColor: each is the section sign and its code.
package org.bukkit;

public enum ChatColor {
	GREEN('a'), WHITE('f'), BOLD('l'), DARK_RED('4'), RED('c'), BLUE('9');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
