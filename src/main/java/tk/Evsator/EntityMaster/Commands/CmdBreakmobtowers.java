/*
 * Handles /breakmobtowers for a player holding EM.breakmobtowers: every entity within 5 blocks of
 * the sender on each axis drops its passenger, and then the sender is told. A stack 6 blocks away
 * keeps its links. Other command names and non-player senders return false. A missing permission
 * is answered and still counts as handled.
 */
package tk.Evsator.EntityMaster.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

import tk.Evsator.EntityMaster.EntityMaster;

public class CmdBreakmobtowers implements CommandExecutor{

	@SuppressWarnings("unused")
	private EntityMaster plugin;
	
	public CmdBreakmobtowers(EntityMaster plugin){
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player){
			Player player = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("breakmobtowers")){
				if(player.hasPermission("EM.breakmobtowers")){
					// Every entity in the same box as /grab and /ride drops its passenger, so the
					// stacks around the sender come apart.
					for (Entity entity : player.getNearbyEntities(5, 5, 5)){
						entity.eject();
					}
					player.sendMessage("You broke the mob towers around you!");
					return true;
				}else{
					player.sendMessage("You don't have permission to do that.");
					return true;
				}
			}
		}return false;
	}
}
