package me.ove.bukkit.xGuns.Listeners;

import me.ove.bukkit.xGuns.Events.PlayerShootEvent;
import me.ove.bukkit.xGuns.xGuns;
import me.ove.bukkit.xGuns.xGunsManager;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Right-clicking with a gun, a MELON_STEM with a display name, fires PlayerShootEvent. A hit by the
 * projectile of a player holding a gun deals that gun's DamagePerProjectile, and a burning one
 * sets what it hits on fire for the projectile's fire ticks.
 */
public class Guns implements Listener {

	xGunsManager manager = xGunsManager.getInstance();
	
	xGuns plugin;
	
	public Guns(xGuns instance) {
		plugin = instance;
	}
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
		if(e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) return;
		ItemStack item = e.getItem();
		// PlayerShootEventListener tells the guns apart, and answers NotAGun for any other name.
		if(item != null && item.getType() == Material.MELON_STEM && item.getItemMeta().hasDisplayName()) {
			Bukkit.getServer().getPluginManager().callEvent(new PlayerShootEvent(e.getPlayer()));
		}
	}
	
	@EventHandler
	public void onEntityDamage(EntityDamageByEntityEvent e) {
		if(!(e.getDamager() instanceof Snowball || e.getDamager() instanceof Fireball)) return;
		Projectile f = (Projectile) e.getDamager();
		if(f.getShooter() instanceof Player) {
			ItemStack gun = ((Player) f.getShooter()).getItemInHand();
			if(gun.getType() == Material.MELON_STEM && gun.getItemMeta().hasDisplayName()) {
				// The gun's section is keyed by its display name in lower case, as in the shoot listener.
				String gn = gun.getItemMeta().getDisplayName().toLowerCase();
				if(manager.getConfig().contains(gn + ".DamagePerProjectile")) {
					e.setDamage(manager.getConfig().getDouble(gn + ".DamagePerProjectile"));
					if(f.getFireTicks() > 0) e.getEntity().setFireTicks(f.getFireTicks());
				}
			}
		}
	}
}
