/* Bukkit API stand-in (stubs/), written from its callers here. */
package org.bukkit.event.vehicle;

import org.bukkit.Location;
import org.bukkit.entity.Vehicle;
import org.bukkit.event.Event;

public class VehicleMoveEvent extends Event {
    private final Vehicle vehicle;
    private final Location from;

    /**
     * Unlike Bukkit's, no destination (getTo) is taken here.
     */
    public VehicleMoveEvent(Vehicle vehicle, Location from) {
        this.vehicle = vehicle;
        this.from = from;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public Location getFrom() {
        return from;
    }
}
