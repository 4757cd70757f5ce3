/*
 * Thin layer over the plugin's palette config file, where each palette is stored under a key equal
 * to its name; every read and write goes through the inherited Config methods.
 */
package site.crisis.playerpalettes.config;

import java.util.List;

import link.portals.cruciallib.config.Config;

import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class PaletteConfig extends Config {
    public PaletteConfig(Plugin plugin) {
        super(plugin, "palette");
    }

    public boolean getPaletteExists(String name) {
        return getPathExists(name);
    }

    public void createPalette(String name, ItemStack[] inv) {
        set(name, inv);
    }

    public void removePalette(String name) {
        set(name, null);
    }

    /**
     * The cast is unchecked: the stored value is handed back as a list of ItemStacks whatever it
     * holds.
     */
    public List<ItemStack> getPalette(String name) {
        return (List<ItemStack>) get(name);
    }

    public List<String> getPalettes() {
        return getKeys(false);
    }
}
