// Stand-in for the Bukkit API's Plugin: what a plug-in's configs ask of their plug-in.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

public interface Plugin {
    File getDataFolder();

    YamlConfiguration getConfig();

    void saveResource(String resourcePath);
}
