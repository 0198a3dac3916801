/* Bukkit API stand-in (stubs/), written from its callers here. */
package org.bukkit.entity;

public interface Skeleton extends Entity {
    enum SkeletonType {
        NORMAL, WITHER
    }

    void setSkeletonType(SkeletonType type);
}
