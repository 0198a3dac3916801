/* Bukkit API stand-in (stubs/), written from its callers here. */
package org.bukkit.inventory;

public interface HorseInventory {
    void setSaddle(ItemStack saddle);

    void setArmor(ItemStack armor);
}
