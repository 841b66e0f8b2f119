// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlayerInventory {
    public final List<ItemStack> items = new ArrayList<>();

    /**
     * Appends without stacking, unlike Bukkit.
     */
    public void addItem(ItemStack... items) {
        this.items.addAll(Arrays.asList(items));
    }
}
