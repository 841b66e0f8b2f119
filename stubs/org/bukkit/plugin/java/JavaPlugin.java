// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    public Server server;
    public PluginDescriptionFile description;
    public File dataFolder;
    private FileConfiguration config;
    public final Map<String, Command> commands = new HashMap<>();

    public void onEnable() {
    }

    public Server getServer() {
        return server;
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        try {
            if(!file.exists()) {
                dataFolder.mkdirs();
                Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
            }
            // Loads the file now, without the jar defaults that Bukkit would add.
            config = new FileConfiguration(new Yaml().load(new String(Files.readAllBytes(file.toPath()), "UTF-8")));
        } catch(IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Returns null until saveDefaultConfig runs, whereas Bukkit loads lazily.
     */
    public FileConfiguration getConfig() {
        return config;
    }
}
