/* Bukkit API stand-in (stubs/), written from its callers here. */
package org.bukkit.entity;

public interface Ocelot extends Ageable, Tameable {
    enum Type {
        WILD_OCELOT, BLACK_CAT, RED_CAT, SIAMESE_CAT
    }

    void setCatType(Type type);
}
