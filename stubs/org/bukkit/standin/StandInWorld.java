/*
 * Bukkit stand-in (stubs/): the one flat world of the stand-in server. Blocks are stone (id 1) below y 64 and
 * air (id 0) from 64 up, unless the console set them; entities are kept in spawn order and never removed.
 */
package org.bukkit.standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class StandInWorld implements World {
    final StandInServer server;
    private final List<Entity> entities = new ArrayList<Entity>();
    private final Map<String, Integer> blocks = new HashMap<String, Integer>();

    StandInWorld(StandInServer server) {
        this.server = server;
    }

    /** Ids count from 1 in spawn order, players included. */
    Entity spawn(EntityType type, String name, Location location) {
        Entity entity = new StandInEntity(this, entities.size() + 1, type, name, location).proxy;
        entities.add(entity);
        return entity;
    }

    @Override
    public Entity spawnEntity(Location location, EntityType type) {
        return spawn(type, null, location);
    }

    @Override
    public Item dropItem(Location location, ItemStack item) {
        Item drop = (Item) spawn(EntityType.DROPPED_ITEM, null, location);
        StandInEntity.of(drop).properties.put("item", item);
        return drop;
    }

    @Override
    public List<Entity> getEntities() {
        return new ArrayList<Entity>(entities);
    }

    void setBlock(int x, int y, int z, int id) {
        blocks.put(x + " " + y + " " + z, id);
    }

    @Override
    public Block getBlockAt(final int x, final int y, final int z) {
        // Each call makes a new Block that keeps identity equality, so two calls for the same
        // coordinates give unequal blocks, unlike Bukkit, whose blocks compare by world and
        // position.
        return new Block() {
            @Override
            public int getTypeId() {
                Integer id = blocks.get(x + " " + y + " " + z);
                return id != null ? id : y < 64 ? 1 : 0;
            }

            @Override
            public Block getRelative(BlockFace face) {
                return getBlockAt(x + face.getModX(), y + face.getModY(), z + face.getModZ());
            }
        };
    }
}
