/*
 * Makes the sender ride a named online player, refusing when the sender already rides something;
 * other senders and command names fall through to false.
 */
package tk.Evsator.EntityMaster.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.Evsator.EntityMaster.EntityMaster;

public class CmdRideplayer implements CommandExecutor{
	private EntityMaster plugin;

	public CmdRideplayer(EntityMaster plugin){
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player){
			Player player = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("rideplayer")){
				if(player.hasPermission("EM.rideplayer")){
					// With no name given, false is returned so Bukkit shows the command's usage.
					if (args.length == 0){
						return false;
					}
					// Every outcome past this point, including an offline name, returns true, so
					// no usage text is shown for them.
					if (!player.isInsideVehicle()){
						Player vehicle = plugin.getServer().getPlayer(args[0]);
						if (vehicle == null){
							player.sendMessage(args[0] + " is not online.");
						}else{
							vehicle.setPassenger(player);
						}
					}else{
						player.sendMessage("You have already a ride. Use /getoff or [LEFT_SHIFT] to get off it.");
					}
					return true;
				}else{
					player.sendMessage("You don't have permission to do that.");
					return true;
				}
			}return false;
		}return false;
	}
}
