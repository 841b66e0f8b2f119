// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class LivingEntity extends CommandSender {
    public Player killer;

    public Player getKiller() {
        return killer;
    }
}
