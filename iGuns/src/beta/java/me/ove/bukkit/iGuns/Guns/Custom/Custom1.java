/*
 * Fires a snowball when a player with the configured permission right-clicks air while holding a
 * stick whose display name matches the configured name. After each shot the player is blocked by a
 * per-player cooldown list. Two ticks after launch, smoke is shown at the snowball's position.
 * After the configured number of ticks a piston-extend sound plays, and one tick later the player
 * leaves the cooldown and hears a piston-retract sound.
 */
package me.ove.bukkit.iGuns.Guns.Custom;

import java.util.ArrayList;

import me.ove.bukkit.iGuns.iGuns;
import me.ove.bukkit.iGuns.iGunsManager;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class Custom1 implements Listener {

	iGunsManager settings = iGunsManager.getInstance();
	/**
	 * Players who are between shots. Firing adds the player here and the nested delayed task
	 * removes them, so while a player is listed their clicks are ignored.
	 */
	ArrayList<Player> cooldown = new ArrayList<Player>();
	iGuns plugin;
	
	public Custom1(iGuns instance) {
		plugin = instance;
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
		final Player p = e.getPlayer();
		// The permission node is read from the config on every event. A player without it, or any
		// action other than right-clicking air, ends handling here.
		if (p.hasPermission(settings.getConfig().getString("Custom1.Permission"))) {
			if (e.getAction() != Action.RIGHT_CLICK_AIR) {return;}
			} else {return;}
		if (!cooldown.contains(p)) {
			if (e.getItem().getType() != Material.STICK) {return;}
				// The comparison ignores case but not colour codes, so the configured name must
				// carry the same colour codes as the item's display name.
				if (e.getItem().getItemMeta().hasDisplayName() && e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase(settings.getConfig().getString("Custom1.Name"))) {
					final Snowball s = p.launchProjectile(Snowball.class);
					if (settings.getConfig().getString("Type").equalsIgnoreCase("normal")) {
							
					}
					if (settings.getConfig().getString("Type").equalsIgnoreCase("burst")) {
								
					}
				     if (settings.getConfig().getString("Type").equalsIgnoreCase("shotgun")) {
								
					}
				     if (settings.getConfig().getString("Type").equalsIgnoreCase("launcher")) {
						
					}
				     if (settings.getConfig().getString("Type").equalsIgnoreCase("launcher")) {
						
					}
				     if (settings.getConfig().getString("Type").equalsIgnoreCase("shotgun")) {
							
					}
				     if (settings.getConfig().getString("Type").equalsIgnoreCase("burst")) {
						
					}
				     if (settings.getConfig().getString("Type").equalsIgnoreCase("normal")) {
							
					}
					// The player is added before the tasks are scheduled, so clicks that arrive
					// during the delay are rejected.
					cooldown.add(p);
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                        public void run() {
                                // This runs two ticks after launch, so the smoke appears where the
                                // snowball has moved to. Only this player sees it.
                                p.playEffect(s.getLocation(), Effect.SMOKE, 1);
                                }
                        }, 2L);
                        // The delay comes from the config. For example, 20 ticks gives the extend
                        // sound at tick 20 and clears the cooldown at tick 21, so a player fires
                        // at most once every 21 ticks.
                        Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                        public void run() {
                                p.playSound(p.getLocation(), Sound.PISTON_EXTEND, 1, 1);
                                Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                                public void run() {
                                	cooldown.remove(p);
                                	p.playSound(p.getLocation(), Sound.PISTON_RETRACT, 1, 1);
                                     } 
                                }, 1L);
                               } 
                      }, settings.getConfig().getInt("Guns.Custom1.TicksBetweenEachShot"));	
		}
		}
	}
	
}
