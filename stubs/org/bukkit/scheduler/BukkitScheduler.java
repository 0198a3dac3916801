/* Bukkit API stand-in (stubs/), written from its callers here. */
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
    /** Runs the task after delay ticks, then every period ticks; answers its id, counted from 1. */
    int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period);

    void cancelTask(int id);
}
