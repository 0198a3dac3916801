/* Bukkit API stand-in (stubs/), written from its callers here. */
package org.bukkit.entity;

public interface Tameable {
    void setTamed(boolean tamed);

    void setOwner(AnimalTamer owner);

    AnimalTamer getOwner();
}
