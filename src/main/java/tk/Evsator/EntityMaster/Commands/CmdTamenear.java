/*
 * Tames every horse, ocelot and wolf in a box around the player and makes the player their owner.
 * The radius comes from the first argument and is passed as the half-size of the box on each axis.
 */
package tk.Evsator.EntityMaster.Commands;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Tameable;

import tk.Evsator.EntityMaster.EntityMaster;
import tk.Evsator.EntityMaster.OtherTools;

public class CmdTamenear implements CommandExecutor{
	@SuppressWarnings("unused")
	private EntityMaster plugin;

	public CmdTamenear(EntityMaster plugin){
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player){
			Player player = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("tamenear")){
				if(player.hasPermission("EM.tamenear")){
					if (args.length > 0){
						// The text must pass OtherTools.isInteger before it is parsed as a double;
						// a failing or missing radius returns false so usage is shown.
						if (OtherTools.isInteger(args[0])){
							double radiusofcuboid = Double.parseDouble(args[0]);
							List<Entity> entities = player.getNearbyEntities(radiusofcuboid, radiusofcuboid, radiusofcuboid);
							for (Entity entity : entities){
								if (entity.getType() == EntityType.HORSE || entity.getType() == EntityType.OCELOT || entity.getType() == EntityType.WOLF){
									Tameable tameablemob = (Tameable) entity;
									// Mobs whose owner is this player object are skipped; the
									// others are set tamed and given the player as owner.
									if (tameablemob.getOwner() != player){
										tameablemob.setTamed(true);
										tameablemob.setOwner(player);
									}
								}
							}
							// Reports the full edge length, twice the radius; a radius of 3 prints
							// 6.0x6.0x6.0 because the values are doubles.
							player.sendMessage("Tamed all tameable mobs in a " + (radiusofcuboid * 2) + "x" + (radiusofcuboid * 2) + "x" + (radiusofcuboid * 2) + "  cuboid around you!");
							return true;
						}else{
							player.sendMessage(args[0] + " is not a valid radius.");
							return false;
						}
					}else{
						return false;
					}
				}else{
					player.sendMessage("You don't have permission to do that");
					return true;
				}
			}
			return false;
		}return false;
	}
}
