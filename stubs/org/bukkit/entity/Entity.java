/* Bukkit API stand-in (stubs/), written from its callers here. */
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public interface Entity {
    EntityType getType();

    World getWorld();

    /** A copy: changing it moves nothing. */
    Location getLocation();

    boolean teleport(Location location);

    void setVelocity(Vector velocity);

    void setFallDistance(float distance);

    /** The other entities of the same world within plus or minus x, y and z, in spawn order. */
    List<Entity> getNearbyEntities(double x, double y, double z);

    Entity getPassenger();

    /** Takes the passenger off its old vehicle and drops this one's old passenger; refuses a loop. */
    boolean setPassenger(Entity passenger);

    boolean eject();

    Entity getVehicle();

    boolean isInsideVehicle();

    boolean leaveVehicle();
}
