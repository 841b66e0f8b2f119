// Bukkit API stand-in.
package org.bukkit.inventory.meta;

public class SkullMeta {
    private String owner;
    private String displayName;

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String toString() {
        return "owner=" + owner + " name=" + displayName;
    }
}
