/* Bukkit API stand-in (stubs/), written from its callers here. */
package org.bukkit.material;

import org.bukkit.Material;

public class MaterialData {
    private final Material type;
    private final byte data;

    public MaterialData(Material type, byte data) {
        this.type = type;
        this.data = data;
    }

    public MaterialData(Material type) {
        this(type, (byte) 0);
    }

    @Override
    public String toString() {
        // Bukkit prints this as TYPE(data), not TYPE:data.
        return type + ":" + data;
    }
}
