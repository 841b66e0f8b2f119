// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
    private final Material type;
    private final int amount;
    private short durability;
    private SkullMeta meta;

    public ItemStack(Material type) {
        this(type, 1, (short)0);
    }

    public ItemStack(Material type, int amount, short durability) {
        this.type = type;
        this.amount = amount;
        this.durability = durability;
    }

    public Material getType() {
        return type;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    public SkullMeta getItemMeta() {
        // Returns the stored meta itself, not a copy as Bukkit does, and gives a SkullMeta for any
        // item type.
        return meta == null ? new SkullMeta() : meta;
    }

    public void setItemMeta(SkullMeta meta) {
        this.meta = meta;
    }

    public boolean equals(Object o) {
        return o instanceof ItemStack && toString().equals(o.toString());
    }

    public int hashCode() {
        return toString().hashCode();
    }

    public String toString() {
        return amount + " " + type + ":" + durability + (meta == null ? "" : " " + meta);
    }
}
