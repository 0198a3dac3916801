/* Bukkit API stand-in (stubs/), written from its callers here. */
package org.bukkit.entity;

import org.bukkit.DyeColor;

public interface Wolf extends Ageable, Tameable {
    void setCollarColor(DyeColor color);
}
