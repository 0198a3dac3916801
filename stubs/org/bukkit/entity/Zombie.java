/* Bukkit API stand-in (stubs/), written from its callers here. */
package org.bukkit.entity;

public interface Zombie extends Entity {
    void setVillager(boolean villager);

    void setBaby(boolean baby);
}
