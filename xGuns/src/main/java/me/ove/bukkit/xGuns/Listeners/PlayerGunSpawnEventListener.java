/*
 * Handles a gun spawn event by building a gun item from the config section named after the
 * lowercased gun name, then adding it to the player's inventory. The player needs xguns.spawn and
 * the section must exist. Otherwise the config's PermDenied or GunNotFound message is sent
 * instead.
 */
package me.ove.bukkit.xGuns.Listeners;

import java.util.ArrayList;

import me.ove.bukkit.xGuns.Events.PlayerGunSpawnEvent;
import me.ove.bukkit.xGuns.xGunsManager;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerGunSpawnEventListener implements Listener {

	xGunsManager manager = xGunsManager.getInstance();
    
    ChatColor pc1 = ChatColor.BLUE;
    ChatColor pc2 = ChatColor.WHITE;
    ChatColor pec1 = ChatColor.GRAY;
    String xGuns = pc1+"[xGuns] "+pc2;

	@EventHandler
	public void PlayerGunSpawn(PlayerGunSpawnEvent e) {
		
		Player p = e.getPlayer();
		// These are read before the permission check, and a missing key yields 0.0, which then
		// shows as 0.0 in the lore.
		double bs = manager.getConfig().getDouble((e.getGunName().toLowerCase()) + ".BulletSpeed");
		double dpp = manager.getConfig().getDouble((e.getGunName().toLowerCase()) + ".DamagePerProjectile");
		
		if (p.hasPermission("xguns.spawn")) {
			
			if (manager.getConfig().contains(e.getGunName().toLowerCase())) {
				
				// Every gun is the same melon stem item; the shoot listener tells guns apart only
				// by display name.
				ItemStack item = new ItemStack(Material.MELON_STEM);
				ItemMeta meta = item.getItemMeta();
				ArrayList<String> lore = new ArrayList<String>();
				
				meta.setDisplayName(manager.getConfig().getString((e.getGunName().toLowerCase()) + ".DisplayName"));
				lore.add(ChatColor.BOLD + manager.getConfig().getString((e.getGunName().toLowerCase()) + ".DisplayLore"));
				lore.add(pc1+"Damage: "+pc2+dpp);
				lore.add(pc1+"Bullet Speed: "+pc2+bs);
				
				p.sendMessage(xGuns+manager.getConfig().getString((e.getGunName().toLowerCase()) + ".DisplayName")+" successfully added to your inventory.");
					
				meta.setLore(lore);
				item.setItemMeta(meta);
				
				p.getInventory().addItem(item);
				p.updateInventory();
				
			} else {
				
				// %nametyped% is replaced by the name as it was passed in, not the lowercased
				// config key.
				p.sendMessage(xGuns+pec1+manager.getConfig().getString("GunNotFound").replace("%nametyped%", e.getGunName())+pec1);
				
			}
			
		} else {
			
			p.sendMessage(xGuns+pec1+manager.getConfig().getString("PermDenied"));
			
		}
		
	}
	
}
