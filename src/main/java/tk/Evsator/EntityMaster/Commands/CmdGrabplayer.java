/*
 * Seats a named online player as a passenger on the command sender, after the usual player and
 * permission checks; with no name it returns false so Bukkit shows the usage.
 */
package tk.Evsator.EntityMaster.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.Evsator.EntityMaster.EntityMaster;

public class CmdGrabplayer implements CommandExecutor{
	private EntityMaster plugin;

	public CmdGrabplayer(EntityMaster plugin){
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player){
			Player player = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("grabplayer")){
				if(player.hasPermission("EM.grabplayer")){
					if (args.length == 0){
						return false;
					}
					Player playertograb = plugin.getServer().getPlayer(args[0]);
					if (playertograb == null){
						player.sendMessage(args[0] + " is not online.");
						return true;
					}
					// Only when the target rides nothing does the sender first leave its own
					// vehicle; otherwise the sender keeps its mount.
					if(!playertograb.isInsideVehicle()){
						player.leaveVehicle();
					}
					player.setPassenger(playertograb);
					return true;
				}else{
					player.sendMessage("You don't have permission to do that.");
					return true;
				}
			}return false;
		}return false;
	}
}
