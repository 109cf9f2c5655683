/*
 * Fires a snowball as a gun shot when a player right-clicks the air holding a stick whose display
 * name matches the configured Custom1 name. The shot requires the enable flag and the permission
 * read from the shared config. A shot plays an explosion sound and adds the player to an in-memory
 * cooldown list. Two ticks later it shows smoke at the snowball's position. A chain of two delayed
 * tasks then plays piston sounds and takes the player off the list, and until then further clicks
 * are ignored.
 */
package me.ove.bukkit.iGuns.Guns.Custom;

import java.util.ArrayList;

import me.ove.bukkit.iGuns.iGuns;
import me.ove.bukkit.iGuns.iGunsManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class Custom1 implements Listener {
	
	/**
	 * gc is captured once when the listener is built, and every setting below is read from it on
	 * each event.
	 */
	iGunsManager settings = iGunsManager.getInstance();
	FileConfiguration gc = settings.getConfig();
	
	/**
	 * Players waiting between shots; being in this list makes the handler return early.
	 */
	ArrayList<Player> cooldown = new ArrayList<Player>();
	
	 iGuns plugin;
	 public Custom1(iGuns instance) {
	     this.plugin = instance;
		 
	 }
	 
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e){
		
		// The flag is compared as text ignoring case, so "TRUE" enables the gun as well.
		if (gc.getString("Guns.Custom1.Enable").equalsIgnoreCase("true")) {
			
		Player p = e.getPlayer();

		if (p.hasPermission(gc.getString("Custom1.Permission"))) {
			
			// Only clicks into the air fire; clicks on blocks return here.
			if (e.getAction() != Action.RIGHT_CLICK_AIR) {
				return;
			}
			
			if (cooldown.contains(p)) {
				return;
				}else {
				if (e.getItem().getType() != Material.STICK) {
					return;
				}
			 
				// The configured name gets a yellow colour prefix and is compared ignoring case,
				// so a config name of "Rifle" matches a yellow "rifle".
				if ((ChatColor.YELLOW + gc.getString("Custom1.Name")).equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName())) {
				// The snowball is launched before Type is checked, so it fires whatever Type
				// holds.
				Snowball s = p.launchProjectile(Snowball.class);
				if (gc.getString("Type").equalsIgnoreCase("normal")) {
					cooldown.add(p);
					p.playSound(p.getLocation(), Sound.EXPLODE, 1, 1);
				 	// The two-tick delay lets the snowball move off before the smoke is shown.
				 	Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
				          public void run() {
				        	  p.playEffect(s.getLocation(), Effect.SMOKE, 1);
				                    }
				                }		                
				, 2L);
			}
				
			if (gc.getString("Type").equalsIgnoreCase("burst")) {
					cooldown.add(p);
					p.playSound(p.getLocation(), Sound.EXPLODE, 1, 1);
					
				 	Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
				          public void run() {
				        	  p.playEffect(s.getLocation(), Effect.SMOKE, 1);
				                    }
				                }		                
				, 2L);
				}
			 
				if (gc.getString("Type").equalsIgnoreCase("shotgun")) {
					cooldown.add(p);
					p.playSound(p.getLocation(), Sound.EXPLODE, 1, 1);
					
				 	Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
				          public void run() {
				        	  p.playEffect(s.getLocation(), Effect.SMOKE, 1);
				                    }
				                }		                
				, 2L);
				}
				
				if (gc.getString("Type").equalsIgnoreCase("launcher")) {
					cooldown.add(p);
					p.playSound(p.getLocation(), Sound.EXPLODE, 1, 1);
					
				 	Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
				          public void run() {
				        	  p.playEffect(s.getLocation(), Effect.SMOKE, 1);
				                    }
				                }		                
				, 2L);
				}else if (gc.getString("Type").equalsIgnoreCase("launcher")) {
					
				}else if (gc.getString("Type").equalsIgnoreCase("shotgun")) {
					
				}else if (gc.getString("Type").equalsIgnoreCase("burst")) {
					
				}else if (gc.getString("Type").equalsIgnoreCase("normal")) {
					
				}
				// The cooldown ends 1 tick after the configured delay, with the piston sounds.
				Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
					public void run() {
						p.playSound(p.getLocation(), Sound.PISTON_EXTEND, 1, 1);
						Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
							public void run() {
								// With TicksBetweenEachShot at 20, the extend sound plays at tick
								// 20 and the player can fire again from tick 21.
								cooldown.remove(p);
								p.playSound(p.getLocation(), Sound.PISTON_RETRACT, 1, 1);
							}
						}, 1L);
					}
				}, gc.getInt("Guns.Custom1.TicksBetweenEachShot"));
				
			
				}	
			}
			 
			}
			}
			}

		}
