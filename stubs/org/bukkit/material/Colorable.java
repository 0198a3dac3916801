/* Bukkit API stand-in (stubs/), written from its callers here. */
package org.bukkit.material;

import org.bukkit.DyeColor;

public interface Colorable {
    void setColor(DyeColor color);
}
