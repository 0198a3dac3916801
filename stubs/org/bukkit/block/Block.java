/* Bukkit API stand-in (stubs/), written from its callers here. */
package org.bukkit.block;

public interface Block {
    int getTypeId();

    Block getRelative(BlockFace face);
}
