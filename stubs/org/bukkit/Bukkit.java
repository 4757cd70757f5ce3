// Stand-in for the Bukkit API's Bukkit: the server's plug-in manager, log, console and command dispatch.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static final PluginManager pluginManager = new PluginManager();
    private static final CommandSender console = new CommandSender("Console");

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static Logger getLogger() {
        return Logger.getLogger("Minecraft");
    }

    public static CommandSender getConsoleSender() {
        return console;
    }

    /**
     * The holder is ignored here, whereas Bukkit's inventory keeps it as its holder.
     */
    public static Inventory createInventory(InventoryHolder holder, int size) {
        return new Inventory(size);
    }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        return pluginManager.dispatchCommand(sender, commandLine);
    }
}
