/* Bukkit API stand-in (stubs/), written from its callers here. */
package org.bukkit.command;

import java.util.logging.Level;
import java.util.logging.Logger;

/** A command that plugin.yml declares. */
public final class PluginCommand extends Command {
    private final Logger log;
    private CommandExecutor executor;

    public PluginCommand(String name, String usage, Logger log) {
        super(name, usage);
        this.log = log;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** Without an executor, or when it answers false, the sender gets the usage. */
    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        // Unlike Bukkit, no permission is checked before the executor runs, and an exception is
        // reported here instead of being rethrown as a CommandException.
        try {
            if (executor != null && executor.onCommand(sender, this, label, args)) {
                return true;
            }
        } catch (RuntimeException e) {
            log.log(Level.SEVERE, "Unhandled exception executing command '" + label + "'", e);
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            return false;
        }
        sender.sendMessage(getUsage().replace("<command>", label));
        return false;
    }
}
