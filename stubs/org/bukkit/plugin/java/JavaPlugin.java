/* Bukkit API stand-in (stubs/), written from its callers here. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private File dataFolder;
    private FileConfiguration config;

    /** Called by the server that loads the plug-in, before onEnable. */
    public final void init(Server server, File dataFolder) {
        this.server = server;
        this.dataFolder = dataFolder;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    public Logger getLogger() {
        // Bukkit answers the plug-in's own logger, which prefixes its name, not the server's.
        return server.getLogger();
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public PluginCommand getCommand(String name) {
        return server.getPluginCommand(name);
    }

    /** Copies the bundled config.yml into the data folder, only when it is absent there. */
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (!file.exists()) {
            dataFolder.mkdirs();
            try (InputStream bundled = getClass().getResourceAsStream("/config.yml")) {
                Files.copy(bundled, file.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** The data folder's config.yml over the bundled defaults, read once. */
    public FileConfiguration getConfig() {
        if (config == null) {
            Map<String, Object> values = new HashMap<String, Object>();
            File file = new File(dataFolder, "config.yml");
            try (InputStream bundled = getClass().getResourceAsStream("/config.yml");
                    InputStream saved = file.exists() ? new FileInputStream(file) : null) {
                for (InputStream in : new InputStream[] { bundled, saved }) {
                    // Bukkit keeps the bundled values apart as defaults, so isSet is false for a
                    // key found only there; merged here, it answers true.
                    Map<String, Object> read = in == null ? null : new Yaml().<Map<String, Object>>load(in);
                    if (read != null) {
                        values.putAll(read);
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            config = new FileConfiguration(values);
        }
        return config;
    }
}
