// Bukkit API stand-in.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CommandSender {
    public final List<String> messages = new ArrayList<>();

    /**
     * Records messages; Bukkit delivers them.
     */
    public void sendMessage(String message) {
        messages.add(message);
    }

    public void sendMessage(String[] messages) {
        Collections.addAll(this.messages, messages);
    }
}
