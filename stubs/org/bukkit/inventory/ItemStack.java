/* Bukkit API stand-in (stubs/), written from its callers here. */
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
    private final Material type;
    private int amount;
    private short durability;

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public ItemStack(Material type) {
        this(type, 1);
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    @Override
    public String toString() {
        // Bukkit prints a stack as ItemStack{TYPE x amount}, without the durability this stub
        // shows.
        return type + ":" + durability + " x" + amount;
    }
}
