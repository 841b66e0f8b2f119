/*
 * A Bukkit plugin that makes mob and player heads drop on kills and keeps custom mob heads intact
 * when broken. onEnable registers this class as the event listener, sends the gethead command to
 * GetHeadCommandExecutor and writes the default config. The death handler then reads the chance
 * values and per-mob flags from that config. getHeadFromName is the one builder of head items,
 * shared by both event handlers and the command executor.
 */
package sag73.getheads;

import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class GetHeads extends JavaPlugin implements Listener {
    public void onEnable() {
        getServer().getPluginManager().registerEvents(this, this);
        getCommand("gethead").setExecutor(new GetHeadCommandExecutor(this));
        saveDefaultConfig();
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        Block block = event.getBlock();

        // These comparison stacks are player skulls with one of the three custom owners. Unlike
        // the items from getHeadFromName, they carry no display name.
        ItemStack headBlaze = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
        SkullMeta metaBlaze = (SkullMeta)headBlaze.getItemMeta();
        metaBlaze.setOwner("Blaze_Head");
        headBlaze.setItemMeta(metaBlaze);

        ItemStack headSpider = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
        SkullMeta metaSpider = (SkullMeta)headSpider.getItemMeta();
        metaSpider.setOwner("SpiderSkinUser");
        headSpider.setItemMeta(metaSpider);

        ItemStack headEnder = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
        SkullMeta metaEnder = (SkullMeta)headEnder.getItemMeta();
        metaEnder.setOwner("EnderSkinUser");
        headEnder.setItemMeta(metaEnder);

        // A broken custom skull is replaced by a newly built head, so its display name comes back.
        // Cancelling the event stops the normal drop, and setting the block to air still removes
        // it.
        if(block.getType().equals(Material.SKULL)) {
            if(block.getDrops().contains(headBlaze)) {
                event.setCancelled(true);
                block.setType(Material.AIR);
                block.getWorld().dropItemNaturally(block.getLocation(), getHeadFromName("blaze"));
            }
            if(block.getDrops().contains(headSpider)) {
                event.setCancelled(true);
                block.setType(Material.AIR);
                block.getWorld().dropItemNaturally(block.getLocation(), getHeadFromName("spider"));
            }
            if(block.getDrops().contains(headEnder)) {
                event.setCancelled(true);
                block.setType(Material.AIR);
                block.getWorld().dropItemNaturally(block.getLocation(), getHeadFromName("enderman"));
            }
        }
    }

    @EventHandler
    public void onEntityDeath(EntityDeathEvent event) {
        LivingEntity victim = event.getEntity();
        // Only kills made by a player who holds the getHeads.decapitate permission can drop a
        // head.
        if(!(victim.getKiller() instanceof Player)) {
            return;
        }
        Player killer = victim.getKiller();
        if(!killer.hasPermission("getHeads.decapitate")) {
            return;
        }
        boolean toDrop = false;
        // The held item's type picks which chance applies, and at most one roll is made. A failed
        // roll on a matching weapon falls through to branches whose type check then fails.
        if(killer.getItemInHand().getType().equals(Material.DIAMOND_AXE) &&
                getRandBool(getConfig().getInt("chance-axe"))) {
            toDrop = true;
        } else if(killer.getItemInHand().getType().equals(Material.DIAMOND_SWORD) &&
                getRandBool(getConfig().getInt("chance-sword"))) {
            toDrop = true;
        } else if(killer.getItemInHand().getType().equals(Material.BOW) &&
                getRandBool(getConfig().getInt("chance-bow"))) {
            toDrop = true;
        }
        if(!toDrop) {
            return;
        }
        ItemStack headToDrop;
        // The first mob type that matches and has its config flag set to true picks the head. A
        // disabled or unlisted victim drops nothing.
        if(victim instanceof Skeleton && getConfig().getBoolean("skeleton")) {
            headToDrop = getHeadFromName("skeleton");
        } else if(victim instanceof Zombie && getConfig().getBoolean("zombie")) {
            headToDrop = getHeadFromName("zombie");
        } else if(victim instanceof Creeper && getConfig().getBoolean("creeper")) {
            headToDrop = getHeadFromName("creeper");
        } else if(victim instanceof Blaze && getConfig().getBoolean("blaze")) {
            headToDrop = getHeadFromName("blaze");
        } else if(victim instanceof Spider && getConfig().getBoolean("spider")) {
            headToDrop = getHeadFromName("spider");
        } else if(victim instanceof Enderman && getConfig().getBoolean("enderman")) {
            headToDrop = getHeadFromName("enderman");
        } else if(victim instanceof Player && getConfig().getBoolean("player")) {
            Player pvictim = (Player)victim;
            // Players named in player-exceptions never drop their head. Names must match exactly,
            // case included.
            if(getConfig().getList("player-exceptions").contains(pvictim.getName())) {
                return;
            }
            headToDrop = getHeadFromName(pvictim.getName());
        } else {
            return;
        }
        // Added to the event's drop list, so the head falls with the victim's normal loot.
        event.getDrops().add(headToDrop);
    }

    /**
     * Draws a number from 1 to 100 and succeeds when the draw is at most chance, so chance is a
     * percentage. A chance of 25 succeeds on 25 of 100 draws, 0 never succeeds and 100 or more
     * always does.
     */
    private boolean getRandBool(int chance) {
        Random rand = new Random();
        int randNum = rand.nextInt(100) + 1;
        if(randNum <= chance) {
            return true;
        } else {
            return false;
        }
    }

    protected ItemStack getHeadFromName(String name) {
        // Names match ignoring case. Skeleton, zombie and creeper use the skull's own variants
        // (durability 0, 2 and 4). All others use player skull variant 3, whose owner decides the
        // skin.
        ItemStack head = new ItemStack(Material.SKULL_ITEM);
        if(name.equalsIgnoreCase("skeleton")) {
            head.setDurability((short)0);
        } else if(name.equalsIgnoreCase("zombie")) {
            head.setDurability((short)2);
        } else if(name.equalsIgnoreCase("creeper")) {
            head.setDurability((short)4);
        } else {
            head.setDurability((short)3);
            SkullMeta meta = (SkullMeta)head.getItemMeta();
            if(name.equalsIgnoreCase("blaze")) {
                meta.setOwner("Blaze_Head");
                meta.setDisplayName(ChatColor.RESET + "Blaze Head");
            } else if(name.equalsIgnoreCase("spider")) {
                meta.setOwner("SpiderSkinUser");
                meta.setDisplayName(ChatColor.RESET + "Spider Head");
            } else if(name.equalsIgnoreCase("enderman")) {
                meta.setOwner("EnderSkinUser");
                meta.setDisplayName(ChatColor.RESET + "Enderman Head");
            } else if(name.equalsIgnoreCase("player")) {
                // a plain player head keeps no owner
            } else {
                // Any other text, such as a player's name, is set as the owner exactly as given,
                // e.g. the input Alex stays Alex.
                meta.setOwner(name);
            }
            head.setItemMeta(meta);
        }
        
        return head;
    }
}
