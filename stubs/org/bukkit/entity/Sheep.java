/* Bukkit API stand-in (stubs/), written from its callers here. */
package org.bukkit.entity;

import org.bukkit.material.Colorable;

public interface Sheep extends Ageable, Colorable {
    void setSheared(boolean sheared);
}
