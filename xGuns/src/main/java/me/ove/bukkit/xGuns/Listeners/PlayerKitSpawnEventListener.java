/*
 * Handles a kit request by matching the kit name, ignoring case, against five fixed kits, each
 * guarded by its own xguns.kit permission. A granted kit fires a PlayerGunSpawnEvent for the gun,
 * then adds a fixed stack of the ammo that the shoot listener consumes for that gun. Any other
 * name gets the config's GunNotFound message with the name as typed.
 */
package me.ove.bukkit.xGuns.Listeners;

import me.ove.bukkit.xGuns.Events.PlayerGunSpawnEvent;
import me.ove.bukkit.xGuns.Events.PlayerKitSpawnEvent;
import me.ove.bukkit.xGuns.xGunsManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class PlayerKitSpawnEventListener implements Listener {

	xGunsManager manager = xGunsManager.getInstance();
    
    ChatColor pc1 = ChatColor.BLUE;
    ChatColor pc2 = ChatColor.WHITE;
    ChatColor pec1 = ChatColor.GRAY;
    String xGuns = pc1+"[xGuns] "+pc2;

	@EventHandler
	public void PlayerKitSpawn(PlayerKitSpawnEvent e) {

		Player p = e.getPlayer();
		
		// Kit names are passed to the gun event in fixed case; the gun spawn listener lowercases
		// them for its config lookup.
		if (e.getKitName().equalsIgnoreCase("Colt")) {
			
			if (p.hasPermission("xguns.kit.colt")) {
				
				// callEvent runs the gun spawn listener before the next line. That listener checks
				// xguns.spawn separately, so a player with only the kit permission gets the ammo
				// plus a PermDenied message but no gun.
				Bukkit.getServer().getPluginManager().callEvent(new PlayerGunSpawnEvent(p, "Colt"));
				
				PlayerInventory pi = p.getInventory();
				
				// The Colt uses one flint per shot, so this is 128 shots.
				pi.addItem(new ItemStack(Material.FLINT, 128));
				p.sendMessage(xGuns+"Colt ammo successfully added to your inventory.");
				
			} else {
				
				p.sendMessage(xGuns+pec1+manager.getConfig().getString("PermDenied"));
				
			}
			
		} else if (e.getKitName().equalsIgnoreCase("Shipka")) {
			
			if (p.hasPermission("xguns.kit.shipka")) {
				
				Bukkit.getServer().getPluginManager().callEvent(new PlayerGunSpawnEvent(p, "Shipka"));
				
				PlayerInventory pi = p.getInventory();
				
				// The Shipka uses one melon seed per shot, so this is 192 shots.
				pi.addItem(new ItemStack(Material.MELON_SEEDS, 192));
				p.sendMessage(xGuns+"Shipka ammo successfully added to your inventory.");
				
			} else {
				
				p.sendMessage(xGuns+pec1+manager.getConfig().getString("PermDenied"));
				
			}
			
		} else if (e.getKitName().equalsIgnoreCase("Igniter")) {
			
			if (p.hasPermission("xguns.kit.igniter")) {
				
				Bukkit.getServer().getPluginManager().callEvent(new PlayerGunSpawnEvent(p, "Igniter"));
				
				PlayerInventory pi = p.getInventory();
				
				pi.addItem(new ItemStack(Material.BLAZE_POWDER, 128));
				p.sendMessage(xGuns+"Igniter ammo successfully added to your inventory.");
				
			} else {
				
				p.sendMessage(xGuns+pec1+manager.getConfig().getString("PermDenied"));
				
			}
			
		} else if (e.getKitName().equalsIgnoreCase("Springfield")) {
			
			if (p.hasPermission("xguns.kit.springfield")) {
				
				Bukkit.getServer().getPluginManager().callEvent(new PlayerGunSpawnEvent(p, "Springfield"));
				
				PlayerInventory pi = p.getInventory();
				
				// The Springfield takes one flint and one sulphur per shot, so 32 of each makes 32
				// shots.
				pi.addItem(new ItemStack(Material.FLINT, 32));
				pi.addItem(new ItemStack(Material.SULPHUR, 32));
				p.sendMessage(xGuns+"Springfield ammo successfully added to your inventory.");
				
			} else {
				
				p.sendMessage(xGuns+pec1+manager.getConfig().getString("PermDenied"));
				
			}
			
		} else if (e.getKitName().equalsIgnoreCase("RPG")) {
			
			if (p.hasPermission("xguns.kit.rpg")) {
				
				Bukkit.getServer().getPluginManager().callEvent(new PlayerGunSpawnEvent(p, "RPG"));
				
				PlayerInventory pi = p.getInventory();
				
				// The RPG uses one TNT per fireball, so this is 16 shots.
				pi.addItem(new ItemStack(Material.TNT, 16));
				p.sendMessage(xGuns+"RPG ammo successfully added to your inventory.");
				
			} else {
				
				p.sendMessage(xGuns+pec1+manager.getConfig().getString("PermDenied"));
				
			}
			
		} else {

			// No kit matched, so the gun-not-found text is reused with %nametyped% replaced by the
			// kit name.
			p.sendMessage(xGuns+pec1+manager.getConfig().getString("GunNotFound").replace("%nametyped%", e.getKitName())+pec1);
			
		}

	}

}
