/*
 * Mounts the player on the first nearby entity, within five blocks each way, that has no passenger
 * and is not the player's own vehicle.
 */
package tk.Evsator.EntityMaster.Commands;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

import tk.Evsator.EntityMaster.EntityMaster;
import tk.Evsator.EntityMaster.EntityTool;

public class CmdRide implements CommandExecutor{
	@SuppressWarnings("unused")
	private EntityMaster plugin;
	public CmdRide(EntityMaster plugin){
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player){
			Player player = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("ride")){
				if (player.hasPermission("EM.ride")){
					List<Entity> entities = player.getNearbyEntities(5, 5, 5);
					for (Entity entity : entities){
						// The first entity that passes these checks decides the result: if
						// EntityTool.isOKtoRide accepts its type the player mounts it, otherwise
						// the player is told it can't be ridden and no further entities are tried.
						if ((player.getVehicle() == null || entity != player.getVehicle()) && entity.getPassenger() == null){
						if (EntityTool.isOKtoRide(entity.getType())){
							entity.setPassenger(player);
							break;
						}else{
							player.sendMessage("You can't ride that.");
							return true;
						}
						}
					}
					return true;
				}else{
					player.sendMessage("You don't have permission to do that.");
					return true;
				}
			}
			return false;
		}return false;
	}
}
