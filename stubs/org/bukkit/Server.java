// Stand-in for the Minecraft server: loads the plug-in into ./plugins, then runs console lines from standard input.
package org.bukkit;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Unlike Bukkit's Server, an interface that the server software implements, this is a runnable
 * class whose main loop reads console lines.
 */
public class Server {
    public static void main(String[] args) throws ReflectiveOperationException {
        PluginManager pluginManager = Bukkit.getPluginManager();
        JavaPlugin plugin = pluginManager.loadPlugin(new File("plugins"));
        pluginManager.enablePlugin(plugin);
        Map<String, Player> players = new HashMap<>();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] words = in.nextLine().trim().split(" +", 3);
            if (words.length < 2) {
                continue;
            }
            CommandSender sender = words[0].equalsIgnoreCase("console")
                    ? Bukkit.getConsoleSender() : players.computeIfAbsent(words[0], Player::new);
            String rest = words.length > 2 ? words[2] : "";
            try {
                if (!Bukkit.dispatchCommand(sender, words[1] + " " + rest)) {
                    runPlayerCommand(sender, words[1], rest);
                }
            } catch (RuntimeException e) {
                sender.sendMessage(e.toString());
            }
        }
        pluginManager.disablePlugin(plugin);
    }

    private static void runPlayerCommand(CommandSender sender, String command, String rest) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("Unknown command");
            return;
        }
        Player player = (Player) sender;
        String[] args = rest.split(" ");
        switch (command) {
            case "give":
                int amount = args.length > 1 ? Integer.parseInt(args[1]) : 1;
                player.getInventory().addItem(new ItemStack(Material.valueOf(args[0].toUpperCase()), amount));
                break;
            case "clear":
                player.getInventory().setContents(new ItemStack[0]);
                break;
            case "perm":
                player.permissions.add(rest);
                break;
            case "inv":
                for (ItemStack item : player.getInventory().getContents()) {
                    if (item != null) {
                        player.sendMessage(item.toString());
                    }
                }
                break;
            default:
                player.sendMessage("Unknown command");
        }
    }
}
