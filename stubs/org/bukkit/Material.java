// Stand-in for the Bukkit API's Material: a few item types.
package org.bukkit;

public enum Material {
    DIAMOND, STONE, DIRT, OAK_LOG, IRON_INGOT, BREAD
}
