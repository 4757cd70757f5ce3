/*
 * Holds the plugin's settings in public static fields shared across the plugin, along with the
 * plugin reference Palette uses to open the palette file. The field initializers are defaults that
 * apply only until updateStorage first runs. After that, each field it assigns mirrors its config
 * key, and a later call after a reload replaces them again.
 */
package site.crisis.playerpalettes.storage;

import org.bukkit.plugin.Plugin;

public class ConfigStorage {
    public static boolean enabled = true;
    public static boolean enabledCmds = true;

    public static String msgSaved = "&ePalette {NAME} has been saved.";
    public static String msgLoaded = "&ePalette {NAME} has been loaded.";
    public static String msgDeleted = "&ePalette {NAME} has been deleted.";
    public static String msgNoPerm = "&cYou do not have permission to use this command.";
    public static String msgDisabledCmd = "&cThis command is disabled.";
    public static String msgSenderNoUse = "&c{SENDER} access is not allowed for this command.";
    public static String msgInvalidInput = "&cPlease use the correct arguments.";
    public static String msgInvalidPalette = "&cThat palette could not be found.";
    public static String msgPaletteExists = "&cThat palette already exists.";
    public static String msgPaletteNotExists = "&cThat palette does not exist.";
    public static String msgConfigReloaded = "&eThe config has been reloaded.";

    public static Plugin plugin;

    /**
     * Storing the plugin first is what lets Palette work once this has been called. Each value is
     * read from the matching key in the main config, for example msg-saved feeds msgSaved. The
     * {NAME} and {SENDER} placeholders in these messages are replaced by the command code before
     * sending.
     */
    public static void updateStorage(Plugin plugin) {
        ConfigStorage.plugin = plugin;

        enabled = plugin.getConfig().getBoolean("enabled");
        enabledCmds = plugin.getConfig().getBoolean("enabled-cmds");

        msgSaved = plugin.getConfig().getString("msg-saved");
        msgLoaded = plugin.getConfig().getString("msg-loaded");
        msgNoPerm = plugin.getConfig().getString("msg-no-perm");
        msgDisabledCmd = plugin.getConfig().getString("msg-disabled-cmd");
        msgSenderNoUse = plugin.getConfig().getString("msg-sender-no-use");
        msgInvalidInput = plugin.getConfig().getString("msg-invalid-input");
        msgInvalidPalette = plugin.getConfig().getString("msg-invalid-palette");
        msgPaletteExists = plugin.getConfig().getString("msg-palette-exists");
        msgPaletteNotExists = plugin.getConfig().getString("msg-palette-not-exists");
        msgConfigReloaded = plugin.getConfig().getString("msg-config-reloaded");
        msgDeleted = plugin.getConfig().getString("msg-deleted");
    }
}
