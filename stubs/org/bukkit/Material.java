/* Bukkit API stand-in (stubs/), written from its callers here. */
package org.bukkit;

public enum Material {
    AIR(0), STONE(1), GRASS(2), DIRT(3), WOOL(35), STICK(280), SADDLE(329), IRON_BARDING(417), GOLD_BARDING(418),
    DIAMOND_BARDING(419);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public static Material getMaterial(int id) {
        for (Material m : values()) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    /** The constant's exact name, as "STONE"; null for any other text. */
    public static Material getMaterial(String name) {
        for (Material m : values()) {
            if (m.name().equals(name)) {
                return m;
            }
        }
        return null;
    }
}
