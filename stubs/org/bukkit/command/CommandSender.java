/* Bukkit API stand-in (stubs/), written from its callers here. */
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    boolean hasPermission(String node);
}
