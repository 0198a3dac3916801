/*
 * Replaces the rider of the player's current vehicle with whatever
 * SpawnTool.SpawnEntitiesByStringArray builds from the command arguments, after which the player
 * is off the mount.
 */
package tk.Evsator.EntityMaster.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

import tk.Evsator.EntityMaster.EntityMaster;
import tk.Evsator.EntityMaster.SpawnTool;

public class CmdSpawnandbuild implements CommandExecutor{

	@SuppressWarnings("unused")
	private EntityMaster plugin;
	
	public CmdSpawnandbuild(EntityMaster plugin){
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player){
			Player player = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("spawnandbuild")){
				if(player.hasPermission("EM.spawnandbuild")){
					// A player who is not riding gets a message and true, so no usage text is
					// shown.
					if (player.isInsideVehicle()){
						// The vehicle is read before leaveVehicle, because after dismounting
						// getVehicle no longer returns it.
						Entity v = player.getVehicle();
						player.leaveVehicle();
						v.setPassenger(SpawnTool.SpawnEntitiesByStringArray(args, player, true, false));
						return true;
					}else{
						player.sendMessage("You must have a ride to do that!");
						return true;
					}
				}else{
					player.sendMessage("You don't have permission to do that");
					return true;
				}
			}
		}return false;
	}
}
