// Bukkit API stand-in.
package org.bukkit.block;

import java.util.Collection;
import java.util.Collections;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class Block {
    private final World world;
    private Material type;
    private final ItemStack drop;

    public Block(World world, Material type, ItemStack drop) {
        this.world = world;
        this.type = type;
        this.drop = drop;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    /**
     * Returns the fixed item given at construction, whereas Bukkit derives drops from the block.
     */
    public Collection<ItemStack> getDrops() {
        return type == Material.AIR ? Collections.<ItemStack>emptyList() : Collections.singletonList(drop);
    }

    public World getWorld() {
        return world;
    }

    public Location getLocation() {
        return new Location();
    }
}
