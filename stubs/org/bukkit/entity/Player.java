// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity {
    private final String name;
    public final Set<String> permissions = new HashSet<>();
    public ItemStack itemInHand;
    private final PlayerInventory inventory = new PlayerInventory();

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Only the explicit set counts, whereas Bukkit also applies defaults and op status.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public ItemStack getItemInHand() {
        return itemInHand;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }
}
