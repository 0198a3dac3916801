/*
 * Bukkit stand-in (stubs/): an entity or player of the stand-in server. Each one is a java.lang.reflect.Proxy
 * over its type's interface, so a wrong cast fails as it would on a server. This handler answers the members
 * it has itself (riding, moving, a player's messages, permissions and hand); any other setter's value is kept
 * and answered by the matching getter.
 */
package org.bukkit.standin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.HorseInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class StandInEntity implements InvocationHandler {
    final Entity proxy;
    final Set<String> permissions = new HashSet<String>();
    final Map<String, Object> properties = new TreeMap<String, Object>();
    private final StandInWorld world;
    private final int id;
    private final EntityType type;
    private final String name;
    private Location location;
    private Vector velocity = new Vector(0, 0, 0);
    private Entity vehicle, passenger;

    StandInEntity(StandInWorld world, int id, EntityType type, String name, Location location) {
        this.world = world;
        this.id = id;
        this.type = type;
        this.name = name;
        this.location = location.clone();
        proxy = (Entity) Proxy.newProxyInstance(Entity.class.getClassLoader(),
                new Class<?>[] { type.getEntityClass() }, this);
    }

    static StandInEntity of(Object entity) {
        return (StandInEntity) Proxy.getInvocationHandler(entity);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        String member = method.getName();
        if (member.equals("equals")) {
            return proxy == args[0];
        }
        try {
            return getClass().getMethod(member, method.getParameterTypes()).invoke(this, args);
        } catch (NoSuchMethodException e) {
            // a plain property: kept below
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int start = member.startsWith("is") ? 2 : 3;
        String key = Character.toLowerCase(member.charAt(start)) + member.substring(start + 1);
        if (member.startsWith("set")) {
            properties.put(key, args == null ? Boolean.TRUE : args[0]);
            return null;
        }
        Object value = properties.get(key);
        return value == null && method.getReturnType() == boolean.class ? Boolean.FALSE : value;
    }

    public EntityType getType() {
        return type;
    }

    public World getWorld() {
        return world;
    }

    public Location getLocation() {
        return location.clone();
    }

    public Location getEyeLocation() {
        return getLocation().add(0, 1.62, 0);
    }

    /** Moves here with the location's look; the riders above come along and keep their own look. */
    public boolean teleport(Location to) {
        location = to.clone();
        if (passenger != null) {
            Location rider = of(passenger).location;
            of(passenger).teleport(new Location(world, to.getX(), to.getY(), to.getZ(), rider.getYaw(),
                    rider.getPitch()));
        }
        return true;
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }

    /** Moves once by the velocity, which goes back to 0; answers where it was, or null if it did not move. */
    Location step() {
        // A Bukkit entity goes on moving under its velocity for several ticks, slowed by drag and
        // gravity; this stub applies the whole velocity in one move and then clears it.
        if (velocity.getX() == 0 && velocity.getY() == 0 && velocity.getZ() == 0) {
            return null;
        }
        Location from = getLocation();
        teleport(getLocation().add(velocity.getX(), velocity.getY(), velocity.getZ()));
        velocity = new Vector(0, 0, 0);
        return from;
    }

    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> near = new ArrayList<Entity>();
        for (Entity other : world.getEntities()) {
            Location at = of(other).location;
            // Bukkit grows this entity's bounding box by x, y and z and takes every entity whose
            // box touches it; this stub compares only the positions.
            if (other != proxy && Math.abs(at.getX() - location.getX()) <= x
                    && Math.abs(at.getY() - location.getY()) <= y && Math.abs(at.getZ() - location.getZ()) <= z) {
                near.add(other);
            }
        }
        return near;
    }

    public Entity getPassenger() {
        return passenger;
    }

    public Entity getVehicle() {
        return vehicle;
    }

    public boolean isInsideVehicle() {
        return vehicle != null;
    }

    public boolean leaveVehicle() {
        if (vehicle == null) {
            return false;
        }
        of(vehicle).passenger = null;
        vehicle = null;
        return true;
    }

    public boolean eject() {
        return passenger != null && of(passenger).leaveVehicle();
    }

    /** Refuses this entity and those it rides; drops the old passenger, and null leaves none. */
    public boolean setPassenger(Entity rider) {
        for (Entity below = proxy; below != null; below = of(below).vehicle) {
            if (below == rider) {
                return false;
            }
        }
        eject();
        if (rider != null) {
            of(rider).leaveVehicle();
            of(rider).vehicle = proxy;
            passenger = rider;
            teleport(location);
        }
        return true;
    }

    /** A horse's inventory: its saddle and armor are kept on the horse. */
    public HorseInventory getInventory() {
        return (HorseInventory) Proxy.newProxyInstance(HorseInventory.class.getClassLoader(),
                new Class<?>[] { HorseInventory.class }, this);
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        // A Bukkit player sees the message in chat; this stub prints it on world.server.out with
        // the name in brackets.
        world.server.out.println("[" + name + "] " + message);
    }

    public boolean hasPermission(String node) {
        // Bukkit gives an op only the nodes whose default allows ops, as undeclared nodes do, and
        // gives everyone a node whose default is true; this stub grants an op every node and
        // others only those added to permissions.
        return Boolean.TRUE.equals(properties.get("op")) || permissions.contains(node);
    }

    public ItemStack getItemInHand() {
        ItemStack held = (ItemStack) properties.get("itemInHand");
        return held != null ? held : new ItemStack(Material.AIR, 0);
    }

    public void setItemInHand(ItemStack item) {
        if (item == null) {
            properties.remove("itemInHand");
        } else {
            properties.put("itemInHand", item);
        }
    }

    /**
     * Bukkit resends the player's inventory to the client here; this stub does nothing.
     */
    public void updateInventory() {
    }

    /** The console's list line: id, type, name, position, look, riding, and what was set on it. */
    String describe() {
        StringBuilder line = new StringBuilder(String.format(Locale.ROOT, "#%d %s%s %.2f %.2f %.2f", id, type,
                name == null ? "" : " " + name, location.getX(), location.getY(), location.getZ()));
        if (location.getYaw() != 0 || location.getPitch() != 0) {
            line.append(String.format(Locale.ROOT, " facing %.1f %.1f", location.getYaw(), location.getPitch()));
        }
        if (vehicle != null) {
            line.append(" rides #").append(of(vehicle).id);
        }
        if (passenger != null) {
            line.append(" carries #").append(of(passenger).id);
        }
        for (Map.Entry<String, Object> property : properties.entrySet()) {
            line.append(' ').append(property.getKey()).append('=').append(property.getValue());
        }
        return line.toString();
    }

    @Override
    public String toString() {
        return name != null ? name : type + "#" + id;
    }
}
