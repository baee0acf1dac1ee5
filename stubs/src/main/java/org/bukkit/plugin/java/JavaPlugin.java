// Stands in for the Bukkit API: the base of a plug-in's main class, which the server creates.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {

    private Server server;
    private File configFile;
    private Map<String, Command> commands;
    private FileConfiguration config;

    // Called by the server before onEnable.
    public final void init(Server server, File dataFolder, Map<String, Command> commands) {
        this.server = server;
        this.configFile = new File(dataFolder, "config.yml");
        this.commands = commands;
    }

    public abstract void onEnable();

    public abstract void onDisable();

    public final Server getServer() {
        return server;
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    // Copies the jar's config.yml to the data folder only when none is there.
    public void saveDefaultConfig() {
        if (configFile.exists()) {
            return;
        }
        configFile.getParentFile().mkdirs();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            Files.copy(in, configFile.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    @Override
    public void reloadConfig() {
        // A missing file throws here, and the jar's config.yml is not set as defaults. Bukkit's
        // reloadConfig does not throw; it leaves an empty configuration and sets the jar's file as
        // its defaults.
        try (Reader in = Files.newBufferedReader(configFile.toPath())) {
            config = new FileConfiguration(new Yaml().load(in));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
