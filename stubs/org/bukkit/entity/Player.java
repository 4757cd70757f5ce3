// Stand-in for the Bukkit API's Player: a sender with a 41-slot inventory (36 storage, 4 armour, off-hand) and the permissions given to it.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {
    public final Set<String> permissions = new HashSet<>();
    private final Inventory inventory = new Inventory(41);

    public Player(String name) {
        super(name);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }
}
