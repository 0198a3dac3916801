/* Bukkit API stand-in (stubs/), written from its callers here. */
package org.bukkit.entity;

public interface Pig extends Ageable, Vehicle {
    void setSaddle(boolean saddled);
}
