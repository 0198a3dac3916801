/*
 * Swaps a player and its ride: a player holding EM.mountgrab who rides something leaves it and
 * then carries it. After riding a pig, the sender ends up with the pig as its passenger. A player
 * without a ride or without the permission is told why, and true is returned. Other command names
 * and non-player senders return false.
 */
package tk.Evsator.EntityMaster.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

import tk.Evsator.EntityMaster.EntityMaster;

public class CmdMountgrab implements CommandExecutor{

	@SuppressWarnings("unused")
	private EntityMaster plugin;
	
	public CmdMountgrab(EntityMaster plugin){
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player){
			Player player = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("mountgrab")){
				if(player.hasPermission("EM.mountgrab")){
					if (player.isInsideVehicle()){
						// The vehicle is read before leaving it, as in CmdSpawnandbuild, and then
						// carried by the sender.
						Entity v = player.getVehicle();
						player.leaveVehicle();
						player.setPassenger(v);
						return true;
					}else{
						player.sendMessage("You must have a ride to do that!");
						return true;
					}
				}else{
					player.sendMessage("You don't have permission to do that.");
					return true;
				}
			}
		}return false;
	}
}
