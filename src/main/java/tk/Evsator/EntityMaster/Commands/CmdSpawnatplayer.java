/*
 * Spawns a stack at another online player without linking it to anyone. The whole args array goes
 * to SpawnTool with its second flag true, the flag that every command taking a player name sets.
 * For "bat cow pig" a pig riding a cow appears at bat's position. No arguments return false so the
 * usage is shown, and an offline name is answered with true.
 */
package tk.Evsator.EntityMaster.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.Evsator.EntityMaster.EntityMaster;
import tk.Evsator.EntityMaster.SpawnTool;

public class CmdSpawnatplayer implements CommandExecutor{

	private EntityMaster plugin;
	
	public CmdSpawnatplayer(EntityMaster plugin){
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player){
			Player player = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("spawnatplayer")){
				if(player.hasPermission("EM.spawnatplayer")){
					if (args.length == 0){
						return false;
					}
					// args[0] names the online player the stack is spawned at, and is not spawned.
					Player target = plugin.getServer().getPlayer(args[0]);
					if (target == null){
						player.sendMessage(args[0] + " is not online.");
						return true;
					}
					SpawnTool.SpawnEntitiesByStringArray(args, target, false, true);
					return true;
				}else{
					player.sendMessage("You don't have permission to do that.");
					return true;
				}
			}
		}return false;
	}
}
