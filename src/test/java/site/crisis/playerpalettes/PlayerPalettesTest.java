/*
 * Drives the plug-in end to end through the stub server. start() loads and enables it with its
 * data under a temporary folder. run() sends one command line through Bukkit.dispatchCommand and
 * returns the replies that the test player and console collected. Calling start() again builds a
 * fresh plug-in instance on the same folder, which acts as a server restart, so palettes and
 * edited config files must come back from disk. The tests cover the palette round trip, refusal of
 * wrong use and rereading config.yml.
 */
package site.crisis.playerpalettes;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import site.crisis.playerpalettes.api.Palette;

public class PlayerPalettesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Both senders share this list, and run() clears it first, so its result holds only the
     * replies to that one command, one per line.
     */
    private final List<String> messages = new ArrayList<>();
    private final Player player = new Player("tester") {
        @Override
        public void sendMessage(String message) {
            messages.add(message);
        }
    };
    private final CommandSender console = new CommandSender("Console") {
        @Override
        public void sendMessage(String message) {
            messages.add(message);
        }
    };
    private JavaPlugin plugin;

    private void start() throws Exception {
        // Each call makes a new instance and re-registers its commands in the static
        // PluginManager, so later dispatches reach the newest instance.
        plugin = Bukkit.getPluginManager().loadPlugin(folder.getRoot());
        Bukkit.getPluginManager().enablePlugin(plugin);
    }

    private String run(CommandSender sender, String line) {
        messages.clear();
        Bukkit.dispatchCommand(sender, line);
        return String.join("\n", messages);
    }

    @Test
    public void palettesAreSavedLoadedListedAndDeletedAcrossARestart() throws Exception {
        start();
        player.permissions.add("palettes.access");
        // 41 matches the stub player's inventory, and filling slots 0 and 40 checks that both ends
        // survive saving.
        ItemStack[] items = new ItemStack[41];
        items[0] = new ItemStack(Material.DIAMOND, 3);
        items[40] = new ItemStack(Material.STONE, 1);
        player.getInventory().setContents(items);
        // The name is reported lower-cased and later commands use "kit", so palette names are
        // matched without regard to case.
        assertEquals("§ePalette kit has been saved.", run(player, "palette save Kit"));
        // The inventory is emptied and the plug-in restarted, so the list and load below must read
        // the saved file.
        player.getInventory().setContents(new ItemStack[0]);
        start();
        assertEquals("§3List of palettes:\n§bkit", run(player, "palette list"));
        assertEquals("§ePalette kit has been loaded.", run(player, "palette load kit"));
        // ItemStack has no equals here, so the contents are compared through their toString forms
        // of type and amount.
        assertEquals(Arrays.toString(items), Arrays.toString(player.getInventory().getContents()));
        assertTrue(new Palette("kit").getPaletteExists());
        assertEquals("§ePalette kit has been deleted.", run(player, "palette delete kit"));
        assertFalse(new Palette("kit").getPaletteExists());
        assertEquals("§3List of palettes:\n§bNo palettes found.", run(player, "palette list"));
    }

    @Test
    public void wrongUseIsRefused() throws Exception {
        start();
        assertEquals("§cYou do not have permission to use this command.", run(player, "palette"));
        player.permissions.add("palettes.access");
        String help = run(player, "palette help");
        assertTrue(help.contains("/palette delete") && !help.contains("/palette reload"));
        assertTrue(run(console, "palette").contains("/palette reload"));
        run(player, "palette save kit");
        assertEquals("§cThat palette already exists.", run(player, "palette save KIT"));
        assertEquals("§cThat palette does not exist.", run(player, "palette load none"));
        assertEquals("§cThat palette does not exist.", run(player, "palette delete none"));
        assertEquals("§cConsole access is not allowed for this command.", run(console, "palette save kit"));
        assertTrue(run(player, "palette foo").startsWith("§cPlease use the correct arguments.\n§3-- PlayerPalettes"));
        assertTrue(run(player, "palette save a b").startsWith("§cPlease use the correct arguments.\n§3-- PlayerPalettes"));
    }

    @Test
    public void configIsReadAgainOnReloadAndRestart() throws Exception {
        start();
        Path config = plugin.getDataFolder().toPath().resolve("config.yml");
        String text = new String(Files.readAllBytes(config));
        Files.write(config, text.replace("reloaded.", "reloaded again.").replace("enabled-cmds: true", "enabled-cmds: false").getBytes());
        assertEquals("§eThe config has been reloaded again.", run(console, "palette reload"));
        assertEquals("§cThis command is disabled.", run(player, "palette list"));
        // Writing the untouched text flips only the enabled key. Since enablePlugin sets the flag
        // before onEnable runs, isEnabled being false below means the plug-in turned itself off
        // while enabling.
        Files.write(config, text.replace("enabled: true", "enabled: false").getBytes());
        start();
        assertFalse(plugin.isEnabled());
        assertFalse(Bukkit.dispatchCommand(player, "palette list"));
    }
}
