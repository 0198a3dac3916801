/* Bukkit API stand-in (stubs/), written from its callers here. */
package org.bukkit;

/** In wool-data order: the ordinal is the data value. */
public enum DyeColor {
    WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, SILVER, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

    public static DyeColor getByWoolData(byte data) {
        return data >= 0 && data < values().length ? values()[data] : null;
    }
}
