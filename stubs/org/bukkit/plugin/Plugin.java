/* Bukkit API stand-in (stubs/), written from its callers here. */
package org.bukkit.plugin;

public interface Plugin {}
