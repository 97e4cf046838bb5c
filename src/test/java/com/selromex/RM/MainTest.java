/*
 * Drives the plug-in through StandInServer with stub players. Each test starts from a deleted
 * Reports.yml and two fresh reports, Steve's then Alex's, and checks the replies each command
 * sends, joined with |.
 */
package com.selromex.RM;

import java.io.File;

import junit.framework.TestCase;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.StandInServer;

public class MainTest extends TestCase {

	File plugins = new File("target/plugins");
	Player steve = new Player("Steve", false);
	Player alex = new Player("Alex", false);
	Player admin = new Player("Admin", true);
	StandInServer server;

	protected void setUp() throws Exception {
		// Deleting the file first keeps reports from earlier runs out of the IDs the tests expect.
		new File(plugins, "ReportManager/Reports.yml").delete();
		server = new StandInServer(getClass().getClassLoader(), plugins);
		assertEquals("Report Sent Successfully!", type(steve, "/rm report grief at spawn"));
		type(alex, "/rm report lag");
	}

	String type(CommandSender sender, String line) {
		// Clearing first leaves only this command's replies, dropping those from setUp or earlier
		// calls.
		sender.messages.clear();
		server.type(sender, line);
		return String.join("|", sender.messages);
	}

	public void testHelp() {
		type(steve, "/rm");
		type(admin, "/rm help");
		assertEquals(3, steve.messages.size());
		assertEquals(6, admin.messages.size());
		assertEquals("Only players can do this.", type(new CommandSender("CONSOLE", true), "/rm help"));
	}

	public void testMyReports() {
		assertEquals("Returning your active reports.|[Steve] grief at spawn", type(steve, "/rm myreports"));
	}

	public void testCheckAfterRestart() throws Exception {
		// A second server over the same folder reloads Reports.yml, so this passes only if setUp's
		// reports were saved to disk.
		server = new StandInServer(getClass().getClassLoader(), plugins);
		assertEquals("Sending Reports...|[1][Steve] grief at spawn|[2][Alex] lag", type(admin, "/rm check"));
	}

	public void testDoneAndUuid() {
		type(admin, "/rm done 1");
		// Once done 1 removes Steve's report, Alex's becomes ID 1, so a second done 1 leaves none.
		assertEquals("UUID of player who submitted report:|" + alex.getUniqueId(), type(admin, "/rm uuid 1"));
		type(admin, "/rm done 1");
		assertEquals("Sending Reports...|No reports found!", type(admin, "/rm check"));
	}

	public void testUsageAndPermission() {
		assertEquals("Usage: /rm report [message]Usage: /rm done [ID]", type(steve, "/rm report") + type(admin, "/rm done"));
		assertEquals("You do not have permission to use this command.", type(steve, "/rm done 1"));
	}
}
