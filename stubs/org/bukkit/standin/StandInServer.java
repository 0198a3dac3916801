/*
 * Bukkit stand-in (stubs/): a plain server for one plug-in and one flat world, with a console that stands for
 * the players. It is not Minecraft: there is no gravity, collision or mob AI, and an entity moves only by the
 * velocity it is given, once per tick. It loads the plug-in that plugin.yml on the classpath names.
 */
package org.bukkit.standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Vehicle;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.vehicle.VehicleMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.util.Vector;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, BukkitScheduler {
    final PrintStream out;
    private final StandInWorld world = new StandInWorld(this);
    private final Logger log = Logger.getAnonymousLogger();
    private final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();
    private final Map<Method, Listener> handlers = new LinkedHashMap<Method, Listener>();
    private final Map<Integer, Task> tasks = new LinkedHashMap<Integer, Task>();
    private final JavaPlugin plugin;
    private long currentTick;
    private int lastTaskId;

    private static final class Task {
        final Runnable runnable;
        final long period;
        long next;

        Task(Runnable runnable, long next, long period) {
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }
    }

    /** Starts the server and enables the plug-in, with the data folder pluginsFolder/name. */
    @SuppressWarnings("unchecked")
    public StandInServer(File pluginsFolder, final PrintStream out) throws Exception {
        this.out = out;
        log.setUseParentHandlers(false);
        log.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                out.println("[" + record.getLevel() + "] " + record.getMessage()
                        + (record.getThrown() == null ? "" : ": " + record.getThrown()));
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        // Only each command's usage is read from plugin.yml. Its aliases, description and
        // permission never reach the PluginCommand, whereas Bukkit registers the aliases and tests
        // the permission before the executor runs.
        Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
        for (Map.Entry<String, Map<String, Object>> command : ((Map<String, Map<String, Object>>) description
                .get("commands")).entrySet()) {
            commands.put(command.getKey(),
                    new PluginCommand(command.getKey(), (String) command.getValue().get("usage"), log));
        }
        String name = (String) description.get("name");
        log.info("Enabling " + name + " v" + description.get("version"));
        // The plug-in is created and enabled at once. Bukkit calls onLoad before onEnable, but no
        // onLoad call is made here.
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, name));
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        new StandInServer(new File(args.length > 0 ? args[0] : "plugins"), System.out)
                .console(new BufferedReader(new InputStreamReader(System.in)));
    }

    /** Does each line until "stop" or the end of input, then disables the plug-in. */
    public void console(BufferedReader in) throws IOException {
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                perform(line.trim().split("\\s+"));
            } catch (RuntimeException e) {
                out.println("Could not do \"" + line + "\": " + e);
            }
        }
        plugin.onDisable();
    }

    private void perform(String[] words) {
        switch (words[0]) {
        case "":
            return;
        case "join":
            world.spawn(EntityType.PLAYER, words[1], new Location(world, 0.5, 64, 0.5, 0, 0));
            log.info(words[1] + " joined the game");
            return;
        case "op":
            player(words[1]).setOp(true);
            return;
        case "perm":
            StandInEntity.of(player(words[1])).permissions.add(words[2]);
            return;
        case "spawn":
            world.spawnEntity(new Location(world, number(words[2]), number(words[3]), number(words[4]), 0, 0),
                    EntityType.valueOf(words[1].toUpperCase()));
            return;
        case "block":
            world.setBlock(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]),
                    Integer.parseInt(words[4]));
            return;
        case "push":
            entity(words[1]).setVelocity(new Vector(number(words[2]), number(words[3]), number(words[4])));
            return;
        case "tick":
            for (int n = words.length > 1 ? Integer.parseInt(words[1]) : 1; n > 0; n--) {
                tick();
            }
            return;
        case "list":
            for (Entity entity : world.getEntities()) {
                out.println(StandInEntity.of(entity).describe());
            }
            return;
        default:
            act(player(words[0]), words);
        }
    }

    /** A player's line: a typed command, or hold, sneak, look, click or rightclick. */
    private void act(Player player, String[] words) {
        if (words[1].startsWith("/")) {
            String label = words[1].substring(1);
            PluginCommand command = commands.get(label.toLowerCase());
            if (command == null) {
                player.sendMessage("Unknown command. Type \"/help\" for help.");
            } else {
                command.execute(player, label, Arrays.copyOfRange(words, 2, words.length));
            }
        } else if (words[1].equals("hold")) {
            player.setItemInHand(new ItemStack(Material.valueOf(words[2].toUpperCase()),
                    words.length > 3 ? Integer.parseInt(words[3]) : 1));
        } else if (words[1].equals("sneak")) {
            player.setSneaking(words[2].equals("on"));
            if (player.isSneaking()) {
                player.leaveVehicle();
            }
        } else if (words[1].equals("look")) {
            Location at = player.getLocation();
            player.teleport(new Location(world, at.getX(), at.getY(), at.getZ(), (float) number(words[2]),
                    (float) number(words[3])));
            callEvent(new PlayerMoveEvent(player));
        } else if (words[1].equals("click")) {
            callEvent(new PlayerInteractEvent(player, Action.LEFT_CLICK_AIR));
        } else if (words[1].equals("rightclick")) {
            callEvent(new PlayerInteractEntityEvent(player, entity(words[2])));
        } else {
            throw new IllegalArgumentException("no such action: " + words[1]);
        }
    }

    private static double number(String text) {
        return Double.parseDouble(text);
    }

    private Entity entity(String id) {
        return world.getEntities().get(Integer.parseInt(id) - 1);
    }

    private Player player(String name) {
        Player player = getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException("no player " + name);
        }
        return player;
    }

    /** One tick: the tasks that are due run, then each entity moves once by its velocity, its riders with it. */
    public void tick() {
        currentTick++;
        for (Task task : new ArrayList<Task>(tasks.values())) {
            if (task.next <= currentTick && tasks.containsValue(task)) {
                task.next = currentTick + task.period;
                task.runnable.run();
            }
        }
        for (Entity entity : world.getEntities()) {
            Location from = StandInEntity.of(entity).step();
            if (from != null && entity instanceof Vehicle) {
                callEvent(new VehicleMoveEvent((Vehicle) entity, from));
            }
        }
    }

    @Override
    public Logger getLogger() {
        return log;
    }

    @Override
    public Player getPlayer(String name) {
        for (Entity entity : world.getEntities()) {
            if (entity instanceof Player && ((Player) entity).getName().equalsIgnoreCase(name)) {
                return (Player) entity;
            }
        }
        return null;
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        // This is an exact key lookup. Bukkit lowercases the name and also finds aliases, while
        // here a differently cased name or an alias gives null.
        return commands.get(name);
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods, inherited ones included, are found. Bukkit also registers private
        // and protected handler methods declared in the listener's own class.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
                handlers.put(method, listener);
            }
        }
    }

    @Override
    public void callEvent(Event event) {
        // Handlers run in registration order for every matching event. The priority and
        // ignoreCancelled settings of EventHandler are not read, though Bukkit orders handlers by
        // priority and skips cancelled events for ignoreCancelled handlers.
        for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
            if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.getKey().invoke(handler.getValue(), event);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    log.log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName() + " to the plug-in",
                            e.getCause());
                }
            }
        }
    }

    @Override
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        tasks.put(++lastTaskId, new Task(task, currentTick + delay, Math.max(1, period)));
        return lastTaskId;
    }

    @Override
    public void cancelTask(int id) {
        tasks.remove(id);
    }
}
