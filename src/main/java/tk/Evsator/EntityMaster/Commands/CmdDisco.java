/*
 * Runs a repeating server task that cycles the looks of sheep, wolves, villagers, horses and
 * ocelots in the world of the player who started it. The static flag and task id are shared by
 * every instance: "on" sets the flag and schedules the task, "off" only clears the flag, and the
 * task cancels itself and resets the id on its next run. A new start is refused until that reset
 * has happened.
 */
package tk.Evsator.EntityMaster.Commands;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Wolf;
import org.bukkit.material.Colorable;

import tk.Evsator.EntityMaster.ColorTool;
import tk.Evsator.EntityMaster.EntityMaster;

public class CmdDisco implements CommandExecutor{
	private EntityMaster plugin;
	public CmdDisco(EntityMaster plugin){
		this.plugin = plugin;
	}

	/**
	 * Scheduler id of the running disco task; 0 means none is scheduled, which the "on" branch
	 * checks before starting another.
	 */
	public static int discotask = 0;
	public static boolean discoboolean = false;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player){
			Player player = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("disco")){
				if(player.hasPermission("EM.disco")){
					if (args.length == 2 && args[0].equalsIgnoreCase("on")){
						if (discotask != 0){
							player.sendMessage("The disco-mode is still on, it might be stopping, wait for it to stop to enable it again.");
							return true;
						}else if (discotask == 0){
							discoboolean = true;
							// Period in server ticks; 20 is used unless the second argument
							// parses, so "/disco on 10" recolours every 10 ticks.
							long period = 20;
							if (args[1] != null){
								try {
								 period = Long.parseLong(args[1]);
								} catch (NumberFormatException e1) {
									player.sendMessage(args[1] + " is not an number!");
									return false;
								}
							}
							discotask = plugin.getServer().getScheduler()
					        .scheduleSyncRepeatingTask(plugin,
					          new Runnable() {
					            @Override
					            public void run() {
					            	// After "off" the task cancels itself here, but the loop below
					            	// still runs this one last time.
					            	if (discoboolean == false){
					            		plugin.getServer().getScheduler().cancelTask(discotask);
					            		discotask = 0;
					            	}
					            	// Uses the world of the player who turned disco on, captured
					            	// when the task was built.
					            	List<Entity> entities = player.getWorld().getEntities();
									for (Entity entity : entities) {
										if (entity.getType() == EntityType.SHEEP){
											ColorTool.nextWoolColor((Colorable) entity);
										}else if (entity.getType() == EntityType.WOLF){
											ColorTool.nextCollarColor((Wolf) entity);
										}else if (entity.getType() == EntityType.VILLAGER){
											ColorTool.nextVillagerProfession((Villager) entity);
										}else if (entity.getType() == EntityType.HORSE){
											ColorTool.nextHorseColor((Horse) entity);
										}else if (entity.getType() == EntityType.OCELOT){
											ColorTool.nextOcelotColor((Ocelot) entity);
										}
									}
					            }
					          }, 0L, period);
							return true;
						}
					}else if (args.length == 1 && args[0].equalsIgnoreCase("off")){
						discoboolean = false;
						player.sendMessage("You stopped the disco! :(");
						return true;
					}				
					return false;
				}else

				{player.sendMessage("You don't have permission to do that");
				return true;
				}	
			}
		}return false;
	}
}
