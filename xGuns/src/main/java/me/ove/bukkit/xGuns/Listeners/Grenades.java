/*
 * Turns eggs into stun grenades while stungrenade.Enable is set. When an egg hits, a delayed task
 * explodes at its position and gives nausea to nearby players other than the thrower. The task
 * reads the config when it runs.
 */
package me.ove.bukkit.xGuns.Listeners;

import me.ove.bukkit.xGuns.xGuns;
import me.ove.bukkit.xGuns.xGunsManager;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Grenades implements Listener {
	
	xGunsManager manager = xGunsManager.getInstance();
	
	xGuns plugin;
	
    public Grenades(xGuns instance) {
        plugin = instance;
    }
	
	@EventHandler
	public void onProjectileHit(ProjectileHitEvent e){
		if(manager.getConfig().getBoolean("stungrenade.Enable")){
			final Projectile p = e.getEntity();
			if (!(p instanceof Egg)) return;
			
			// The 8-tick delay is about 0.4 seconds at 20 ticks per second.
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                public void run() {
        			p.getWorld().createExplosion(p.getLocation(), manager.getConfig().getInt("stungrenade.BlockDamage"));
                    // Searches a box reaching 7 blocks from the egg along each axis.
                    for (Entity en:p.getNearbyEntities(7, 7 , 7)){
            			if(en instanceof Player){
            				
            				Player pl = (Player) en;
            				
            				if(manager.getConfig().getBoolean("stungrenade.StunEffect")){
            					if(pl != e.getEntity().getShooter()){
    	        					// 400 ticks is 20 seconds of nausea, and amplifier 0 means
    	        					// level I.
    	        					pl.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 400, 0));
    	        					pl.playSound(pl.getLocation(), Sound.ENDERMAN_STARE, 1, 1);
                				}
            				}
            			}
                    }
                }
                }, 8L);

		}
	}
}
