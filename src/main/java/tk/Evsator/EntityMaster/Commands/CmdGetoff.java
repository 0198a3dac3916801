/*
 * Lets a player holding EM.getoff leave whatever it rides, through Bukkit's leaveVehicle, and it
 * pairs with /rideplayer. The command returns true whether or not the player was riding. Other
 * command names and non-player senders return false, and a missing permission is answered.
 */
package tk.Evsator.EntityMaster.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.Evsator.EntityMaster.EntityMaster;

public class CmdGetoff implements CommandExecutor{

	@SuppressWarnings("unused")
	private EntityMaster plugin;
	
	public CmdGetoff(EntityMaster plugin){
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player){
			Player player = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("getoff")){
				if(player.hasPermission("EM.getoff")){
					player.leaveVehicle();
					return true;
				}else{
					player.sendMessage("You don't have permission to do that.");
					return true;
				}
			}
		}return false;
	}
}
