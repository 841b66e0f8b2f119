// Bukkit server stand-in: loads the plug-in, hands it events, plays Steve.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final World world = new World();
    private final List<Listener> listeners = new ArrayList<>();
    private JavaPlugin plugin;

    public void load(File plugins) throws Exception {
        Map<String, Object> yaml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin)Class.forName((String)yaml.get("main")).newInstance();
        plugin.server = this;
        plugin.description = new PluginDescriptionFile(yaml);
        plugin.dataFolder = new File(plugins, (String)yaml.get("name"));
        for(Object name : ((Map<?, ?>)yaml.get("commands")).keySet()) {
            plugin.commands.put((String)name, new Command());
        }
        plugin.onEnable();
    }

    /**
     * Returns itself, whereas Bukkit returns a separate PluginManager.
     */
    public Server getPluginManager() {
        return this;
    }

    /**
     * Ignores the plugin argument, which Bukkit uses to own the listener.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    private void callEvent(Object event) throws Exception {
        for(Listener listener : listeners) {
            for(Method method : listener.getClass().getMethods()) {
                if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    public Block breakHead(String owner) throws Exception {
        ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
        SkullMeta meta = head.getItemMeta();
        meta.setOwner(owner);
        head.setItemMeta(meta);
        Block block = new Block(world, Material.SKULL, head);
        BlockBreakEvent event = new BlockBreakEvent(block);
        callEvent(event);
        if(!event.isCancelled()) {
            world.dropped.addAll(block.getDrops());
            block.setType(Material.AIR);
        }
        return block;
    }

    public void act(CommandSender sender, String... lines) throws Exception {
        for(String line : lines) {
            String[] words = line.trim().split(" +");
            if(words[0].startsWith("/")) {
                String label = words[0].substring(1);
                plugin.getCommand(label).execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
            } else if(words[0].equals("kill")) {
                Player killer = (Player)sender;
                killer.itemInHand = new ItemStack(Material.valueOf(words[1]));
                LivingEntity victim = words[2].equals("Player") ? new Player(words[3])
                    : (LivingEntity)Class.forName("org.bukkit.entity." + words[2]).newInstance();
                victim.killer = killer;
                EntityDeathEvent event = new EntityDeathEvent(victim);
                callEvent(event);
                world.dropped.addAll(event.getDrops());
            } else if(words[0].equals("break")) {
                breakHead(words[1]);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.load(new File(args.length > 0 ? args[0] : "plugins"));
        Player steve = new Player("Steve");
        steve.permissions.add("getHeads.decapitate");
        Scanner in = new Scanner(System.in);
        while(in.hasNextLine()) {
            try {
                server.act(steve, in.nextLine());
            } catch(Exception e) {
                System.out.println(e);
            }
            System.out.println("messages " + steve.messages + "\ninventory " + steve.getInventory().items
                + "\ndropped " + server.world.dropped);
            steve.messages.clear();
            steve.getInventory().items.clear();
            server.world.dropped.clear();
        }
    }
}
