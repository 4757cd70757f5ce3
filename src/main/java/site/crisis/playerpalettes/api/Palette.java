/*
 * Wraps one palette name and forwards each operation to a fresh PaletteConfig built from
 * ConfigStorage.plugin. ConfigStorage.updateStorage must have run first, or that plugin reference
 * is still null.
 */
package site.crisis.playerpalettes.api;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import site.crisis.playerpalettes.config.PaletteConfig;
import site.crisis.playerpalettes.storage.ConfigStorage;

public class Palette {

    String name;

    public Palette(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean getPaletteExists() {
        PaletteConfig paletteConfig = new PaletteConfig(ConfigStorage.plugin);
        return paletteConfig.getPaletteExists(name);
    }

    public void createPalette(Inventory inv) {
        PaletteConfig paletteConfig = new PaletteConfig(ConfigStorage.plugin);
        paletteConfig.createPalette(name, inv.getContents());
    }

    public void removePalette() {
        PaletteConfig paletteConfig = new PaletteConfig(ConfigStorage.plugin);
        paletteConfig.removePalette(name);
    }

    /**
     * Looks up the name argument, not this palette's own name. The stored item list fills a
     * 45-slot inventory in list order.
     */
    public Inventory getPalette(String name) {
        PaletteConfig paletteConfig = new PaletteConfig(ConfigStorage.plugin);
        Inventory inv = Bukkit.createInventory(null, 45);
        ItemStack[] contents = paletteConfig.getPalette(name).toArray(new ItemStack[0]);
        Bukkit.getLogger().info(contents.length+" yooo");
        inv.setContents(contents);
        return inv;
    }

}
