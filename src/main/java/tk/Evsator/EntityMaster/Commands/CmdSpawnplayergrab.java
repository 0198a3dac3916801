/*
 * Puts a new stack on another online player. args[0] names the target, and SpawnTool spawns the
 * remaining args at the target with its second flag set so the name is not spawned. The returned
 * bottom entity becomes the target's passenger, so for "bat cow pig" bat carries the cow and the
 * cow carries the pig. No arguments return false to show the usage, and an offline name is
 * answered.
 */
package tk.Evsator.EntityMaster.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.Evsator.EntityMaster.EntityMaster;
import tk.Evsator.EntityMaster.SpawnTool;

public class CmdSpawnplayergrab implements CommandExecutor{

	private EntityMaster plugin;
	
	public CmdSpawnplayergrab(EntityMaster plugin){
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player){
			Player player = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("spawnplayergrab")){
				if(player.hasPermission("EM.spawnplayergrab")){
					if (args.length == 0){
						return false;
					}
					// The player named in args[0] carries the bottom of the new stack.
					Player target = plugin.getServer().getPlayer(args[0]);
					if (target == null){
						player.sendMessage(args[0] + " is not online.");
						return true;
					}
					target.setPassenger(SpawnTool.SpawnEntitiesByStringArray(args, target, false, true));
					return true;
				}else{
					player.sendMessage("You don't have permission to do that.");
					return true;
				}
			}
		}return false;
	}
}
