// Stand-in for CrucialLib's Config: the file <name>.yml in a plug-in's data folder, saved at every change.
package link.portals.cruciallib.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * Wraps a YAML file in the plug-in's data folder, loading it at construction and writing the whole
 * file back on each set.
 */
public class Config {
    private final Plugin plugin;
    private final File file;
    private YamlConfiguration config;

    public Config(Plugin plugin, String name) {
        this.plugin = plugin;
        this.file = new File(plugin.getDataFolder(), name + ".yml");
        reloadConfig();
    }

    public boolean getFileExists() {
        return file.exists();
    }

    public void saveDefaultConfig() {
        plugin.saveResource(file.getName());
    }

    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(file);
    }

    public boolean getPathExists(String path) {
        return config.contains(path);
    }

    public Object get(String path) {
        return config.get(path);
    }

    public void set(String path, Object value) {
        config.set(path, value);
        try {
            config.save(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public List<String> getKeys(boolean deep) {
        return new ArrayList<>(config.getKeys(deep));
    }
}
