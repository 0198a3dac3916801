/*
 * Lets a permitted player pick up a nearby entity as its own passenger. It scans a box five blocks
 * out in each direction and seats the first entity that EntityTool.isOKtoRide accepts and that is
 * not the player's current vehicle, then stops.
 */
package tk.Evsator.EntityMaster.Commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

import tk.Evsator.EntityMaster.EntityMaster;
import tk.Evsator.EntityMaster.EntityTool;

public class CmdGrab implements CommandExecutor{

	@SuppressWarnings("unused")
	private EntityMaster plugin;

	public CmdGrab(EntityMaster plugin){
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player){
			Player player = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("grab")){
				if(player.hasPermission("EM.grab")){
					List<Entity> entities = player.getNearbyEntities(5,5,5);
					for(Entity entity : entities){
						Entity v = entity;
						// The list holds one entity at a time; each pass swaps it for its vehicle
						// until one with no vehicle is found and kept in v.
						ArrayList<Entity> currentvehicle = new ArrayList<Entity>();
						currentvehicle.add(v);
						// Walk down the chain of vehicles to the lowest one
						while (!currentvehicle.isEmpty()){
							Entity riddenentity = currentvehicle.get(0);
							if (riddenentity.getVehicle() == null){
								v = riddenentity;
								break;
							}
							
							currentvehicle.add(riddenentity.getVehicle());
							currentvehicle.remove(riddenentity);
						}
						// The own-vehicle check keeps the player from lifting the mount it sits
						// on.
						if(EntityTool.isOKtoRide(entity.getType()) && (player.getVehicle() == null || entity != player.getVehicle())){
							player.setPassenger(entity);
							return true;
						}
					}return true;
				}
					player.sendMessage("You don't have permission to do that");
					return true;
			}
			return false;
		}return false;
	}
}
