/*
 * Bukkit plugin entry point that records player reports and lets staff list, remove and trace them
 * through the /rm command. At enable time it hands itself to ReportManager.setup, before any
 * command runs. Each command builds its own ReportManager over "Reports" and works on two parallel
 * string lists. "RM.Reports" holds the report text and "Users.Reports" holds the sender UUID, so
 * index i in both lists describes the same report. Staff see and pass 1-based IDs, which are
 * converted to those indexes.
 */
package com.selromex.RM;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

	@Override
	public void onEnable() {

		// Runs once when the plugin is enabled, so it comes before the ReportManager instances
		// created in onCommand.
		ReportManager.setup(this);

	}
	
	@Override
	public void onDisable() {


	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Non-player senders are turned away because every branch below needs a player name, UUID
		// or permission check.
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.RED + "Only players can do this.");
			return true;
		}
		Player p = (Player) sender;
		// A fresh ReportManager is built on every command, and list edits only reach storage when
		// save() is called.
		ReportManager rm = new ReportManager("Reports");

		// Help appears for no arguments or "help", and the staff-only lines appear only for
		// holders of RM.Manage.
		if (cmd.getName().equalsIgnoreCase("rm") && (args.length == 0) || (args[0].equalsIgnoreCase("help"))) {
			p.sendMessage(ChatColor.GREEN + "======" + ChatColor.WHITE + "" + ChatColor.BOLD + "Report Manager" + ChatColor.GREEN + "=====");
			if(p.hasPermission("RM.Manage")){
				p.sendMessage(ChatColor.DARK_RED + "/rm check     - Lists all active reports.");
				p.sendMessage(ChatColor.DARK_RED + "/rm done [ID] - Deletes report.");
				p.sendMessage(ChatColor.DARK_RED + "/rm uuid [ID] - Checks the UUID of player who sent report.");
			}
			p.sendMessage(ChatColor.GREEN + "/rm myreports   - Lists all your active reports.");
			p.sendMessage(ChatColor.GREEN + "/rm report [MSG] - Submits a report.");


		} 


		else if(args[0].equalsIgnoreCase("report")){
			if(args.length > 1){

				// Every word after "report" gets a leading space, so "/rm report bad guy" from
				// Alex is stored as "[Alex] bad guy".
				String msg = "";
				for(int i = 1; i < args.length; i++){
					msg = msg + " " + args[i];
				}
				// The report and its UUID are appended together so both lists keep the same length
				// and order, which done and uuid depend on.
				List<String> reports = rm.getData().getStringList("RM.Reports");
				List<String> uuids = rm.getData().getStringList("Users.Reports");

				msg = "[" + p.getName() + "]" + msg;
				reports.add(msg);
				rm.getData().set("RM.Reports", reports);
				uuids.add(p.getUniqueId().toString());
				rm.getData().set("Users.Reports", uuids);

				rm.save();

				p.sendMessage(ChatColor.GREEN + "Report Sent Successfully!");

			}else{
				p.sendMessage(ChatColor.RED + "Usage: /rm report [message]");
			}

		}

		else if(args[0].equalsIgnoreCase("myreports")){
			p.sendMessage(ChatColor.RED + "Returning your active reports.");
			List<String> reports = rm.getData().getStringList("RM.Reports");

			// Each report starts with "[name]"; match the name against the sender
			for(String report: reports){
				// Looks for the first ']' within the first 20 characters and compares the
				// bracketed name with the sender, ignoring case.
				for(int i = 0; i < 20; i++){
					if(report.charAt(i) == ']'){

						if(report.substring(1, i).equalsIgnoreCase(p.getName())){
							p.sendMessage(ChatColor.GREEN + report);
						}
						break;
					}
				}
			}

		}

		else if(args[0].equalsIgnoreCase("check")){

			if(p.hasPermission("RM.Manage")){
				p.sendMessage(ChatColor.DARK_RED + "Sending Reports...");
				// Numbering starts at 1 so the shown IDs match what done and uuid expect, and a
				// counter still at 1 means the list was empty.
				int counter = 1;
				for(String report: rm.getData().getStringList("RM.Reports")){
					p.sendMessage(ChatColor.BLUE + "[" + counter + "]" + ChatColor.GREEN + report);
					counter++;
				}
				if(counter == 1){
					p.sendMessage(ChatColor.DARK_RED + "No reports found!");
				}

			}else{
				p.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
			}
		}

		else if(args[0].equalsIgnoreCase("done")){

			if(p.hasPermission("RM.Manage")){
				if(args.length == 2){
					List<String> reports = rm.getData().getStringList("RM.Reports");
					List<String> uuids = rm.getData().getStringList("Users.Reports");

					try{
						// The same index is removed from both lists to keep them aligned, and
						// later reports shift down, so removing ID 2 of 3 turns old ID 3 into 2.
						reports.remove(Integer.parseInt(args[1])-1);
						uuids.remove(Integer.parseInt(args[1])-1);

						rm.getData().set("RM.Reports", reports);
						rm.getData().set("Users.Reports", uuids);

						rm.save();

						p.sendMessage("Report Removed");
					}catch(NumberFormatException | IndexOutOfBoundsException e){
						p.sendMessage(ChatColor.RED + "No such report!");
					}
				}else{
					p.sendMessage(ChatColor.RED + "Usage: /rm done [ID]");
				}
			}else{
				p.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
			}
		}
		else if(args[0].equalsIgnoreCase("uuid")){

			if(p.hasPermission("RM.Manage")){
				if(args.length == 2){
					List<String> uuids = rm.getData().getStringList("Users.Reports");
					try{
						// The 1-based ID maps to a 0-based index, so "/rm uuid 1" reads the first
						// stored UUID.
						String uuid = uuids.get(Integer.parseInt(args[1])-1);

						p.sendMessage(ChatColor.GREEN + "UUID of player who submitted report:");
						p.sendMessage(ChatColor.GREEN + uuid);
					}catch(NumberFormatException | IndexOutOfBoundsException e){
						p.sendMessage(ChatColor.RED + "No such report!");
					}
				}else{
					p.sendMessage(ChatColor.RED + "Usage: /rm uuid [ID]");
				}

			}else{
				p.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
			}
		}


		// Returning true in every case stops Bukkit from printing the command's usage text.
		return true;
	}

}
