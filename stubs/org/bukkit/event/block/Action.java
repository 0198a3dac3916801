/* Bukkit API stand-in (stubs/), written from its callers here. */
package org.bukkit.event.block;

public enum Action {
    LEFT_CLICK_AIR, LEFT_CLICK_BLOCK
}
