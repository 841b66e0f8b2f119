// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
    GREEN('a'), AQUA('b'), RED('c'), RESET('r');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    public String toString() {
        return "\u00A7" + code;
    }

    /**
     * Unlike Bukkit, never lowercases the code letter.
     */
    public static String translateAlternateColorCodes(char altChar, String text) {
        return text.replaceAll("\\Q" + altChar + "\\E(?=[0-9a-fk-orA-FK-OR])", "\u00A7");
    }
}
