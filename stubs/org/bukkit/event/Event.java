/* Bukkit API stand-in (stubs/), written from its callers here. */
package org.bukkit.event;

public abstract class Event {}
