/* Bukkit API stand-in (stubs/), written from its callers here. */
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
