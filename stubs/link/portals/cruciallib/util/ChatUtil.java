// Stand-in for CrucialLib's ChatUtil: sends '&'-coloured messages to a sender and warnings to the server log.
package link.portals.cruciallib.util;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class ChatUtil {
    public static void sendColorMsg(CommandSender sender, String message) {
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
    }

    public static void sendMultiMsg(CommandSender sender, String[] messages) {
        for (String message : messages) {
            sendColorMsg(sender, message);
        }
    }

    public static void sendConsoleWarningMsg(String message) {
        Bukkit.getLogger().warning(message);
    }
}
