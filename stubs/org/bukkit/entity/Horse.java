/* Bukkit API stand-in (stubs/), written from its callers here. */
package org.bukkit.entity;

import org.bukkit.inventory.HorseInventory;

public interface Horse extends Ageable, Tameable, Vehicle {
    enum Variant {
        HORSE, DONKEY, MULE, UNDEAD_HORSE, SKELETON_HORSE
    }

    enum Color {
        WHITE, CREAMY, CHESTNUT, BROWN, BLACK, GRAY, DARK_BROWN
    }

    enum Style {
        NONE, WHITE, WHITEFIELD, WHITE_DOTS, BLACK_DOTS
    }

    void setVariant(Variant variant);

    void setColor(Color color);

    void setStyle(Style style);

    void setCarryingChest(boolean chest);

    HorseInventory getInventory();
}
