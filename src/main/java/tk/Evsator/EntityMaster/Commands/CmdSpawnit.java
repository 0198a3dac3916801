/*
 * Spawns the stack named by args at a player holding EM.spawnit, with both SpawnTool flags false,
 * so the sender does not ride it and args[0] is spawned like the rest. "cow pig chicken" gives a
 * cow carrying a pig carrying a chicken. Other command names and non-player senders return false.
 */
package tk.Evsator.EntityMaster.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.Evsator.EntityMaster.EntityMaster;
import tk.Evsator.EntityMaster.SpawnTool;

public class CmdSpawnit implements CommandExecutor{

	@SuppressWarnings("unused")
	private EntityMaster plugin;
	
	public CmdSpawnit(EntityMaster plugin){
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player){
			Player player = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("spawnit")){
				if(player.hasPermission("EM.spawnit")){
					SpawnTool.SpawnEntitiesByStringArray(args, player, false, false);
					return true;
				}else{
					player.sendMessage("You don't have permission to do that.");
					return true;
				}
			}
		}return false;
	}
}
