/* Bukkit API stand-in (stubs/), written from its callers here. */
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World {
    Entity spawnEntity(Location location, EntityType type);

    Item dropItem(Location location, ItemStack item);

    List<Entity> getEntities();

    Block getBlockAt(int x, int y, int z);
}
