/*
 * Exercises the plug-in end to end through the stub Server. Each test loads it from a JUnit
 * temporary plugins folder. It then drives it with scripted lines passed to Server.act (slash
 * commands, kill and break) or with breakHead, and asserts on what the stubs record: sent
 * messages, inventory items and world drops. JUnit builds a new instance for each test, so server
 * and steve start fresh every time. load must run before act, because load creates the plugin that
 * act dispatches commands to.
 */
package sag73.getheads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GetHeadsTest {
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();
    private final Server server = new Server();
    private final Player steve = new Player("Steve");

    @Test
    public void enablingSavesDefaultConfig() throws Exception {
        server.load(plugins.getRoot());
        assertTrue(new File(plugins.getRoot(), "GetHeads/config.yml").exists());
    }

    @Test
    public void getheadGivesOneNamedHead() throws Exception {
        server.load(plugins.getRoot());
        // Only the first two lines add items: a durability 2 head for Zombie and an owned
        // durability 3 head for Notch. The bare command and the two-argument one add nothing but
        // messages.
        server.act(steve, "/gethead Zombie", "/gethead Notch", "/gethead", "/gethead a b");
        assertEquals("[1 SKULL_ITEM:2, 1 SKULL_ITEM:3 owner=Notch name=null]", steve.getInventory().items.toString());
        assertEquals("\u00A7aGet Heads \u00A7b1.0", steve.messages.get(0));
        assertEquals("\u00A7cERROR: Too many arguments!", steve.messages.get(3));
        CommandSender console = new CommandSender();
        server.act(console, "/gethead Zombie");
        assertEquals("\u00A7cERROR: You must be a player in-game to use this command!", console.messages.get(0));
    }

    @Test
    public void killsDropHeadsByChanceFlagAndExceptions() throws Exception {
        // With this config only the sword Zombie kill and the bow Herobrine kill drop heads. The
        // axe (chance 0), bare hand, Skeleton (false), Alex (listed exception) and Bob each
        // produce nothing.
        Files.write(new File(plugins.newFolder("GetHeads"), "config.yml").toPath(), ("{chance-axe: 0, chance-sword: 100, "
            + "chance-bow: 100, zombie: true, skeleton: false, player: true, player-exceptions: [Alex]}").getBytes());
        server.load(plugins.getRoot());
        // Bob repeats Steve's dropping sword Zombie kill without this permission, and his kill
        // adds no drop.
        steve.permissions.add("getHeads.decapitate");
        server.act(steve, "kill DIAMOND_SWORD Zombie", "kill DIAMOND_AXE Zombie", "kill AIR Zombie",
            "kill DIAMOND_SWORD Skeleton", "kill BOW Player Alex", "kill BOW Player Herobrine");
        server.act(new Player("Bob"), "kill DIAMOND_SWORD Zombie");
        assertEquals("[1 SKULL_ITEM:2, 1 SKULL_ITEM:3 owner=Herobrine name=null]", server.world.dropped.toString());
    }

    @Test
    public void breakingPlacedBlazeHeadDropsItNamed() throws Exception {
        server.load(plugins.getRoot());
        // Both breaks drop a durability 3 head, but only the Blaze_Head owner gets a display name,
        // prefixed with the reset colour code.
        assertEquals(Material.AIR, server.breakHead("Blaze_Head").getType());
        server.act(steve, "break Notch");
        assertEquals("[1 SKULL_ITEM:3 owner=Blaze_Head name=\u00A7rBlaze Head, 1 SKULL_ITEM:3 owner=Notch name=null]",
            server.world.dropped.toString());
    }
}
