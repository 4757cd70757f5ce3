/*
 * Runs the plugin's lifecycle and its /palette command. On enable it makes sure both the main
 * config and the palette file exist, loads settings into ConfigStorage's static fields, and
 * disables itself if the config says so. onCommand routes by argument count and checks
 * permissions. It hands save, load and delete to Palette, which reads and writes the palette file
 * through PaletteConfig. ConfigStorage must be filled before any command runs, because the
 * messages, the enable flags and the plugin reference that Palette uses all live there.
 */
package site.crisis.playerpalettes;

import java.io.File;
import java.util.Arrays;

import link.portals.cruciallib.util.ChatUtil;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

import site.crisis.playerpalettes.api.Palette;
import site.crisis.playerpalettes.config.PaletteConfig;
import site.crisis.playerpalettes.storage.ConfigStorage;

public class PlayerPalettes extends JavaPlugin {

    /**
     * Both branches end in updateStorage, so the static settings are loaded whether the config was
     * just copied from the default resource or was already on disk. The palette file is handled
     * afterwards and its default is saved only when the file is absent, so this step does not
     * replace an existing palette file.
     */
    private void setupConfigs() {
        File configFile = new File(getDataFolder(), "config.yml");
        if (!configFile.exists()) {
            saveDefaultConfig();
            getLogger().info("The config was not found. A new one has been created at " + getDataFolder());
            ConfigStorage.updateStorage(this);
        } else {
            getLogger().info("The config was found. It is now loading...");
            ConfigStorage.updateStorage(this);
        }
        PaletteConfig paletteConfig = new PaletteConfig(this);
        if (!paletteConfig.getFileExists()) {
            paletteConfig.saveDefaultConfig();
        }
    }

    // Fired when plugin is first enabled
    @Override
    public void onEnable() {
        // Configs are loaded first because the enabled flag checked next comes from them; before
        // setupConfigs runs it holds only its built-in default of true.
        setupConfigs();

        if (!ConfigStorage.enabled) {
            ChatUtil.sendConsoleWarningMsg("Plugin has been disabled by the config!");
            // Returning right after disabling keeps any later startup work from running on a
            // disabled plugin.
            Bukkit.getPluginManager().disablePlugin(this);
            return;
        }
    }

    // Fired when plugin is disabled
    @Override
    public void onDisable() {

    }

    /**
     * Only players are checked against palettes.access; the console and any other non-player
     * sender is always allowed.
     */
    private boolean hasNormalPerms(CommandSender sender) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            if (p.hasPermission("palettes.access"))
                return true;
            else
                return false;
        }
        return true;
    }

    /**
     * Same rule as hasNormalPerms but with palettes.admin; non-players count as admins, so the
     * console can reload.
     */
    private boolean hasAdminPerms(CommandSender sender) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            if (p.hasPermission("palettes.admin"))
                return true;
            else
                return false;
        }
        return true;
    }

    private void sendHelpCmd(CommandSender sender, boolean sendNormHelp, boolean sendAdminHelp) {
        // A sender with neither permission gets only the no-permission message. Either permission
        // shows the normal lines, so an admin without palettes.access still sees them, and the
        // reload line is added only for admins.
        if (!sendNormHelp && !sendAdminHelp) {
            ChatUtil.sendColorMsg(sender, ConfigStorage.msgNoPerm);
        } else {
            ChatUtil.sendMultiMsg(sender, new String[]{ChatColor.DARK_AQUA+"-- PlayerPalettes Help Menu --",
                    ChatColor.AQUA+"/palette help - Show help",
                    ChatColor.AQUA+"/palette list - List palettes",
                    ChatColor.AQUA+"/palette save <name> - Save your inventory as a palette",
                    ChatColor.AQUA+"/palette load <name> - Replace inventory with palette",
                    ChatColor.AQUA+"/palette delete <name> - Delete a palette"}
            );
            if (sendAdminHelp)
                ChatUtil.sendColorMsg(sender, ChatColor.AQUA+"/palette reload - Reload the palette config");
        }
    }

    /**
     * Every path returns true, so Bukkit never prints the command's usage text and all feedback
     * comes from the messages here. Arguments are dispatched by count: none shows help, one
     * selects help, list or reload, and two selects save, load or delete. Anything else, including
     * three or more arguments, falls through to the invalid-input message and help.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("palette")) {
            // When commands are disabled by the config, this one message replaces every
            // subcommand, including help and reload.
            if (!ConfigStorage.enabledCmds) {
                ChatUtil.sendColorMsg(sender, ConfigStorage.msgDisabledCmd);
                return true;
            }

            if (args.length == 0) { //[PALETTE]
                sendHelpCmd(sender, hasNormalPerms(sender), hasAdminPerms(sender));
                return true;
            } else if (args.length == 1) { //[PALETTE] [HELP]/[LIST]/[RELOAD]
                if (args[0].equalsIgnoreCase("list")) {
                    if (!hasNormalPerms(sender)) {
                        ChatUtil.sendColorMsg(sender, ConfigStorage.msgNoPerm);
                        return true;
                    }
                    PaletteConfig paletteConfig = new PaletteConfig(this);
                    ChatUtil.sendColorMsg(sender, ChatColor.DARK_AQUA+"List of palettes:");
                    // Names are printed lowercased to match how save stores them.
                    for (String s : paletteConfig.getPalettes()) {
                        ChatUtil.sendColorMsg(sender, ChatColor.AQUA+s.toLowerCase());
                    }
                    if (paletteConfig.getPalettes().size() == 0) {
                        ChatUtil.sendColorMsg(sender, ChatColor.AQUA+"No palettes found.");
                    }
                    return true;
                } else if (args[0].equalsIgnoreCase("help")) {
                    sendHelpCmd(sender, hasNormalPerms(sender), hasAdminPerms(sender));
                    return true;
                } else if (args[0].equalsIgnoreCase("reload")) {
                    if (!hasAdminPerms(sender)) {
                        ChatUtil.sendColorMsg(sender, ConfigStorage.msgNoPerm);
                        return true;
                    }
                    PaletteConfig paletteConfig = new PaletteConfig(this);
                    paletteConfig.reloadConfig();
                    // The main config is reloaded before updateStorage, so the static messages and
                    // flags are re-read from the file's current contents. The confirmation sent
                    // afterwards therefore uses the freshly loaded message.
                    reloadConfig();
                    ConfigStorage.updateStorage(this);
                    ChatUtil.sendColorMsg(sender, ConfigStorage.msgConfigReloaded);
                    return true;
                }
                // Reached only when the single argument matches none of the three subcommands.
                ChatUtil.sendColorMsg(sender, ConfigStorage.msgInvalidInput);
                sendHelpCmd(sender, hasNormalPerms(sender), hasAdminPerms(sender));
                return true;
            } else if (args.length == 2) {
                // The player check comes before the subcommand check, so the console gets this
                // message even for an unknown two-argument subcommand.
                if (!(sender instanceof Player)) {
                    ChatUtil.sendColorMsg(sender, ConfigStorage.msgSenderNoUse.replace("{SENDER}", "Console"));
                    return true;
                }
                if (args[0].equalsIgnoreCase("save")) {
                    if (!hasNormalPerms(sender)) {
                        ChatUtil.sendColorMsg(sender, ConfigStorage.msgNoPerm);
                        return true;
                    }
                    // Lowercasing makes names case-insensitive: saving Sword and then loading
                    // sword hits the same palette.
                    String name = args[1].toLowerCase();
                    Palette palette = new Palette(name);
                    // An existing palette is never overwritten; it has to be deleted before the
                    // name can be saved again.
                    if (palette.getPaletteExists()) {
                        ChatUtil.sendColorMsg(sender, ConfigStorage.msgPaletteExists);
                        return true;
                    }
                    Player p = (Player) sender;
                    palette.createPalette(p.getInventory());
                    ChatUtil.sendColorMsg(sender, ConfigStorage.msgSaved.replace("{NAME}", name));
                    return true;
                } else if (args[0].equalsIgnoreCase("load")) {
                    if (!hasNormalPerms(sender)) {
                        ChatUtil.sendColorMsg(sender, ConfigStorage.msgNoPerm);
                        return true;
                    }
                    String name = args[1].toLowerCase();
                    Palette palette = new Palette(name);
                    if (!palette.getPaletteExists()) {
                        ChatUtil.sendColorMsg(sender, ConfigStorage.msgPaletteNotExists);
                        return true;
                    }
                    Inventory paletteInv = palette.getPalette(name);
                    Player p = (Player) sender;
                    // Arrays.copyOf fits the stored contents to the player's inventory size,
                    // padding with nulls or cutting off extra slots. For example, a 36-item
                    // palette loaded into a 41-slot inventory clears the last 5 slots, so loading
                    // replaces the whole inventory, not just the stored part.
                    p.getInventory().setContents(Arrays.copyOf(paletteInv.getContents(), p.getInventory().getSize()));
                    ChatUtil.sendColorMsg(sender, ConfigStorage.msgLoaded.replace("{NAME}", name));
                    return true;
                } else if (args[0].equalsIgnoreCase("delete")) {
                    if (!hasNormalPerms(sender)) {
                        ChatUtil.sendColorMsg(sender, ConfigStorage.msgNoPerm);
                        return true;
                    }
                    String name = args[1].toLowerCase();
                    Palette palette = new Palette(name);
                    if (!palette.getPaletteExists()) {
                        ChatUtil.sendColorMsg(sender, ConfigStorage.msgPaletteNotExists);
                        return true;
                    }
                    palette.removePalette();
                    ChatUtil.sendColorMsg(sender, ConfigStorage.msgDeleted.replace("{NAME}", name));
                    return true;
                }

            }
            // Shared fallback for any two-argument command other than save, load or delete, and
            // for argument counts above two.
            ChatUtil.sendColorMsg(sender, ConfigStorage.msgInvalidInput);
            sendHelpCmd(sender, hasNormalPerms(sender), hasAdminPerms(sender));
        }
        return true;
    }

}
