/*
 * Handles the gethead command for players. No argument shows the version and help text, and extra
 * arguments show an error plus the help. A single argument is turned into a head by the plugin's
 * getHeadFromName and added to the sender's inventory. Every branch returns true, so Bukkit never
 * prints the command's usage line.
 */
package sag73.getheads;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GetHeadCommandExecutor implements CommandExecutor {
    /**
     * Plugin instance passed in by GetHeads.onEnable, read for the version string and for building
     * heads.
     */
    private GetHeads plugin;

    public GetHeadCommandExecutor(GetHeads plugin) {
        this.plugin = plugin;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(!(sender instanceof Player)) {
            sendError(sender, "You must be a player in-game to use this command!");
            return true;
        }
        Player player = (Player)sender;
        if(args.length < 1) {
            sender.sendMessage(ChatColor.GREEN + "Get Heads " + ChatColor.AQUA + plugin.getDescription().getVersion());
            sender.sendMessage(getHelpMessage());
            return true;
        }
        if(args.length > 1) {
            sendError(sender, "Too many arguments!");
            sender.sendMessage(getHelpMessage());
            return true;
        }
        // Any single word is accepted: mob names give their head, and anything else becomes the
        // owner of a player head, e.g. /gethead Steve.
        player.getInventory().addItem(plugin.getHeadFromName(args[0]));
        return true;
    }

    private void sendError(CommandSender sender, String msg) {
        sender.sendMessage(ChatColor.RED + "ERROR: " + msg);
    }

    private String[] getHelpMessage() {
        String[] helpMsg = new String[] {
            "&fUsage: &6/gethead <name>",
            "&fWhere <name> is: &6skeleton&f, &6zombie&f, &6creeper&f, &6blaze&f, &6spider&f, &6enderman&f, &6player &for the name of any other player!"
            };
        for(int i = 0; i < helpMsg.length; ++i) {
            // Turns each &-prefixed code into a Bukkit colour code, so &6 shows as gold.
            helpMsg[i] = ChatColor.translateAlternateColorCodes('&', helpMsg[i]);
        }

        return helpMsg;
    }
}
