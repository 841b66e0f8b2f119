// Bukkit API stand-in.
package org.bukkit;

public enum Material {
    AIR, BOW, DIAMOND_AXE, DIAMOND_SWORD, SKULL, SKULL_ITEM
}
