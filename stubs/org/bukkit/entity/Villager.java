/* Bukkit API stand-in (stubs/), written from its callers here. */
package org.bukkit.entity;

public interface Villager extends Ageable {
    enum Profession {
        FARMER, LIBRARIAN, PRIEST, BLACKSMITH, BUTCHER
    }

    void setProfession(Profession profession);
}
