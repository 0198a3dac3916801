/* Bukkit API stand-in (stubs/), written from its callers here. */
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
    Logger getLogger();

    /** The online player of that name, ignoring case; null for none. */
    Player getPlayer(String name);

    /** The command that plugin.yml declares under that name; null for any other. */
    PluginCommand getPluginCommand(String name);

    PluginManager getPluginManager();

    BukkitScheduler getScheduler();
}
