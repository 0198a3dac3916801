/* Bukkit API stand-in (stubs/), written from its callers here. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public interface Player extends Entity, CommandSender, AnimalTamer {
    String getName();

    /** An AIR stack when the hand is empty. */
    ItemStack getItemInHand();

    /** null empties the hand. */
    void setItemInHand(ItemStack item);

    void updateInventory();

    boolean isSneaking();

    void setSneaking(boolean sneaking);

    void setOp(boolean op);

    Location getEyeLocation();
}
