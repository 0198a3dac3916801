/* Bukkit API stand-in (stubs/), written from its callers here. */
package org.bukkit.entity;

import org.bukkit.material.MaterialData;

public interface Enderman extends Entity {
    void setCarriedMaterial(MaterialData material);
}
