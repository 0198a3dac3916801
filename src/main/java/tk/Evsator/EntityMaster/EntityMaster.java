/*
 * Enables the plugin by binding command executors, then listens to player events so players can
 * mount and steer entities. Right-clicking an entity while holding a configured item costs that
 * item and makes the player its passenger. Left-clicking with the configured drive tool toggles a
 * per-player flag in Drivingboolean; while it is true, each player move event pushes the vehicle
 * along the player's look direction and steps it down or up by probing blocks ahead. Vehicle
 * entities carrying a player with no flag entry are held in place by teleporting them back on each
 * move.
 */
package tk.Evsator.EntityMaster;

import java.io.File;
import java.util.HashMap;
import java.util.logging.Logger;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Vehicle;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.vehicle.VehicleMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

import tk.Evsator.EntityMaster.Commands.CmdBreakmobtowers;
import tk.Evsator.EntityMaster.Commands.CmdDisco;
import tk.Evsator.EntityMaster.Commands.CmdEject;
import tk.Evsator.EntityMaster.Commands.CmdGetoff;
import tk.Evsator.EntityMaster.Commands.CmdGrab;
import tk.Evsator.EntityMaster.Commands.CmdGrabplayer;
import tk.Evsator.EntityMaster.Commands.CmdMountgrab;
import tk.Evsator.EntityMaster.Commands.CmdRide;
import tk.Evsator.EntityMaster.Commands.CmdRideplayer;
import tk.Evsator.EntityMaster.Commands.CmdSpawnandbuild;
import tk.Evsator.EntityMaster.Commands.CmdSpawnandgrab;
import tk.Evsator.EntityMaster.Commands.CmdSpawnandride;
import tk.Evsator.EntityMaster.Commands.CmdSpawnatplayer;
import tk.Evsator.EntityMaster.Commands.CmdSpawnit;
import tk.Evsator.EntityMaster.Commands.CmdSpawnplayergrab;
import tk.Evsator.EntityMaster.Commands.CmdSpawnplayerride;
import tk.Evsator.EntityMaster.Commands.CmdTamenear;

public class EntityMaster extends JavaPlugin implements Listener {
    private Logger log;
    public static int discotask = 0;
    public static boolean discoboolean = false;
    /**
     * Per-player driving toggle, where true means player moves steer the vehicle; it is static and
     * keyed by the Player object, and this class adds and flips entries but never removes them.
     */
    public static HashMap<Player, Boolean> Drivingboolean = new HashMap<Player, Boolean>();

    @Override
    public void onEnable() {
        log = this.getServer().getLogger();

        // The existence check only decides whether to log, since saveDefaultConfig leaves an
        // existing config.yml alone; the listeners read mountitemmaterial, mountitemamount,
        // drivemobtool and fly-able from this config.
        File configFile = new File(getDataFolder().getPath() + File.separatorChar + "config.yml");
        if (!configFile.exists()) {
            log.info("There was no config.yml found, it will be created now.");
            saveDefaultConfig();
        }

        // Each name must be declared in the plugin descriptor, or getCommand returns null and
        // enabling fails here.
        getCommand("breakmobtowers").setExecutor(new CmdBreakmobtowers(this));
        getCommand("disco").setExecutor(new CmdDisco(this));
        getCommand("eject").setExecutor(new CmdEject(this));
        getCommand("getoff").setExecutor(new CmdGetoff(this));
        getCommand("grab").setExecutor(new CmdGrab(this));
        getCommand("grabplayer").setExecutor(new CmdGrabplayer(this));
        getCommand("mountgrab").setExecutor(new CmdMountgrab(this));
        getCommand("ride").setExecutor(new CmdRide(this));
        getCommand("rideplayer").setExecutor(new CmdRideplayer(this));
        getCommand("spawnandgrab").setExecutor(new CmdSpawnandgrab(this));
        getCommand("spawnandride").setExecutor(new CmdSpawnandride(this));
        getCommand("spawnandbuild").setExecutor(new CmdSpawnandbuild(this));
        getCommand("spawnatplayer").setExecutor(new CmdSpawnatplayer(this));
        getCommand("spawnit").setExecutor(new CmdSpawnit(this));
        getCommand("spawnplayergrab").setExecutor(new CmdSpawnplayergrab(this));
        getCommand("spawnplayerride").setExecutor(new CmdSpawnplayerride(this));
        getCommand("tamenear").setExecutor(new CmdTamenear(this));

        // Until this runs, none of the @EventHandler methods below receive events.
        getServer().getPluginManager().registerEvents(this, this);
        log.info("[EntityMaster] EntityMaster is enabled!");
        log.info("[EntityMaster] EntityMaster is made by ExampleDev.");
    }

    @Override
    public void onDisable() {
        getLogger().info("[EntityMaster] EntityMaster is disabled!");
    }

    @EventHandler
    public void onPlayerrightclickentity(PlayerInteractEntityEvent e) {
        Player p = e.getPlayer();
        Entity ent = e.getRightClicked();
        // Mounting needs a permission node of EM.mount. followed by the entity type's getName(),
        // and a player who is not sneaking; horses and pigs are excluded.
        if (!p.isSneaking() && p.hasPermission("EM.mount." + ent.getType().getName())
                && ent.getType() != EntityType.HORSE && ent.getType() != EntityType.PIG) {
            // The player must not already ride anything and the entity must have no passenger,
            // otherwise nothing happens.
            if (!p.isInsideVehicle() && ent.getPassenger() == null) {
                // The configured numeric material id is resolved to a Material and compared with
                // the held item's type; any other item ends the handler silently.
                if (p.getItemInHand().getType() == Material
                        .getMaterial(getConfig().getInt("mountitemmaterial"))) {
                    ItemStack mountitem = p.getItemInHand();
                    if (mountitem.getAmount() >= getConfig().getInt("mountitemamount")) {

                        // Worked example: holding 5 with mountitemamount 3 leaves 2; holding
                        // exactly 3 leaves 0, and the hand is then cleared with null instead of
                        // keeping an empty stack.
                        mountitem.setAmount(mountitem.getAmount() - getConfig().getInt("mountitemamount"));
                        p.setItemInHand(mountitem.getAmount() == 0 ? null : mountitem);
                        p.updateInventory();

                        ent.setPassenger(p);
                    } else {
                        p.sendMessage("You don't have enough of that item to mount that!");
                        return;
                    }
                } else {
                    return;
                }
            }
        }
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent e) {
        Player p = e.getPlayer();
        // Steering accepts EM.drive.* or a node for the vehicle's type, while the left-click
        // toggle checks the separate node EM.drive.
        if (p.getVehicle() != null && (p.hasPermission("EM.drive.*")
                || p.hasPermission("EM.drive." + p.getVehicle().getType().getName()))) {

            if (Drivingboolean.containsKey(p)) {
                if (Drivingboolean.get(p)) {
                    Entity v = p.getVehicle();
                    if (v.isInsideVehicle()) {
                        return;
                    } else {
                        // The base push is 0.3 times the look direction; ender dragons and
                        // minecarts get 0.7.
                        double speed = 0.3;
                        if (v.getType() == EntityType.ENDER_DRAGON || v.getType() == EntityType.MINECART) {
                            speed = 0.7;
                        }
                        Vector Velocity = p.getEyeLocation().getDirection().multiply(speed);
                        // Types named in the fly-able list keep the full look direction, so
                        // looking up lifts them, while other types get the ground-following
                        // adjustment below; isSet is tested first so getList is not reached for a
                        // missing key.
                        if (!getConfig().isSet("fly-able")
                                || !getConfig().getList("fly-able").contains(v.getType().toString())) {
                            Location before = v.getLocation();
                            float dir = p.getLocation().getYaw();
                            // Worked example: yaw -100 gives EAST, so the block one step east of
                            // the vehicle is probed; compass faces have modY 0, so the probe stays
                            // at the vehicle's height.
                            BlockFace faceDir = getClosestFace(dir);
                            int modX = faceDir.getModX();
                            int modY = faceDir.getModY();
                            int modZ = faceDir.getModZ();
                            before.add(modX, modY, modZ);
                            Block block = before.getBlock();
                            int bid = block.getTypeId();
                            Velocity.setY(0.0);
                            // A listed block ahead pushes the vehicle down by 0.5; otherwise
                            // vertical speed stays 0 unless the next check applies.
                            if (bid == 0 || bid == 8 || bid == 9 || bid == 10 || bid == 11 || bid == 27 || bid == 28
                                    || bid == 30 || bid == 31 || bid == 32 || bid == 37 || bid == 38 || bid == 39
                                    || bid == 40 || bid == 50 || bid == 51 || bid == 70 || bid == 72 || bid == 75
                                    || bid == 76 || bid == 77 || bid == 78 || bid == 115 || bid == 131 || bid == 132
                                    || bid == 141 || bid == 142 || bid == 143 || bid == 171) {
                                Velocity.setY(-0.5);
                            }
                            int bidup = block.getRelative(BlockFace.UP).getTypeId();
                            // This list matches the one above, so this branch runs only when the
                            // block ahead is unlisted; if the block above it is listed, the
                            // vehicle gets 0.5 upward to climb a one-block step.
                            if (bid != 0 && bid != 8 && bid != 9 && bid != 10 && bid != 11 && bid != 27 && bid != 28
                                    && bid != 30 && bid != 31 && bid != 32 && bid != 37 && bid != 38 && bid != 39
                                    && bid != 40 && bid != 50 && bid != 51 && bid != 70 && bid != 72 && bid != 75
                                    && bid != 76 && bid != 77 && bid != 78 && bid != 115 && bid != 131 && bid != 132
                                    && bid != 141 && bid != 142 && bid != 143 && bid != 171) {
                                if (bidup == 0 || bidup == 8 || bidup == 9 || bidup == 10 || bidup == 11 || bidup == 27
                                        || bidup == 28 || bidup == 30 || bidup == 31 || bidup == 32 || bidup == 37
                                        || bidup == 38 || bidup == 39 || bidup == 40 || bidup == 50 || bidup == 51
                                        || bidup == 70 || bidup == 72 || bidup == 75 || bidup == 76 || bidup == 77
                                        || bidup == 78 || bidup == 115 || bidup == 131 || bidup == 132 || bidup == 141
                                        || bidup == 142 || bidup == 143 || bidup == 171) {
                                    Velocity.setY(0.5);
                                }
                            }
                        }
                        // Velocity is applied first; the teleport keeps the vehicle's coordinates
                        // and only copies the player's eye yaw and pitch so the vehicle faces
                        // where the player looks.
                        v.setVelocity(Velocity);
                        float playeryaw = p.getEyeLocation().getYaw();
                        float playerpitch = p.getEyeLocation().getPitch();
                        v.teleport(new Location(v.getWorld(), v.getLocation().getX(), v.getLocation().getY(),
                                v.getLocation().getZ(), playeryaw, playerpitch));
                        // Resetting fall distance on each move stops accumulated fall distance
                        // from building up while driving.
                        v.setFallDistance(0);
                    }
                }
            } else {
                // Registers the player as not driving, which also stops onVehicleMove from pinning
                // the vehicle.
                Drivingboolean.put(p, false);
            }
        }
    }

    @EventHandler
    public void onVehicleMove(VehicleMoveEvent e) {
        Vehicle v = e.getVehicle();
        if (v.getPassenger() instanceof Player) {
            Player p = (Player) v.getPassenger();
            if (v.isInsideVehicle()) {
                return;
            }
            // A vehicle whose passenger has no driving entry is snapped back to where this move
            // started; with an entry, true or false, the event is left alone.
            if (!Drivingboolean.containsKey(p)) {
                v.teleport(e.getFrom());
                return;
            } else if (Drivingboolean.get(p)) {
                return;
            }
        }
    }

    @EventHandler
    public void onPlayerUse(PlayerInteractEvent event) {
        Player p = event.getPlayer();
        if (p.hasPermission("EM.drive") && p.getVehicle() != null) {
            if (event.getAction() == Action.LEFT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_BLOCK) {
                if (p.getItemInHand().getType() == Material
                        .getMaterial(getConfig().getInt("drivemobtool"))) {
                    // No entry becomes true, true becomes false and false becomes true; in this
                    // class only this click sets driving to true.
                    if (!Drivingboolean.containsKey(p)) {
                        Drivingboolean.put(p, true);
                    } else {
                        if (Drivingboolean.get(p)) {
                            Drivingboolean.put(p, false);
                        } else {
                            Drivingboolean.put(p, true);
                        }
                    }
                    return;
                }
            }
        }
    }

    /**
     * Maps a yaw in degrees to the nearest of eight compass faces, 45 degrees apart, with 0 as
     * SOUTH. Worked example: -100 % 360 is -100, adding 360 gives 260, and 260/45 is about 5.78,
     * which rounds to 6 and returns EAST. Yaws of 337.5 or more round to 8 and wrap back to SOUTH.
     */
    public static BlockFace getClosestFace(float direction) {
        direction = direction % 360;
        if (direction < 0) {
            direction += 360;
        }
        direction = Math.round(direction / 45);
        switch ((int) direction) {
        case 0:
            return BlockFace.SOUTH;
        case 1:
            return BlockFace.SOUTH_WEST;
        case 2:
            return BlockFace.WEST;
        case 3:
            return BlockFace.NORTH_WEST;
        case 4:
            return BlockFace.NORTH;
        case 5:
            return BlockFace.NORTH_EAST;
        case 6:
            return BlockFace.EAST;
        case 7:
            return BlockFace.SOUTH_EAST;
        case 8:
            return BlockFace.SOUTH;
        }
        return BlockFace.SOUTH;
    }
}
