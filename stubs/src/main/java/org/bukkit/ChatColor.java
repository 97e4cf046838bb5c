// Stands in for Bukkit's ChatColor: each is the section sign and its code.
package org.bukkit;

public enum ChatColor {
	GREEN, WHITE, BOLD, DARK_RED, RED, BLUE;

	@Override
	public String toString() {
		return "\u00A7" + "afl4c9".charAt(ordinal());
	}
}
