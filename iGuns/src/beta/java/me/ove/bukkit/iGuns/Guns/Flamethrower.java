/*
 * Gives a stick named "Flamethrower" in yellow two behaviours: a firing action and a damage
 * override. Right-clicking air with the iguns.flamethrower permission launches a burning snowball
 * with an explosion sound. Two ticks later, smoke and spawner flames appear at the snowball's
 * position. The shot also starts a cooldown, which is cleared by nested scheduled tasks after the
 * configured ticks plus three. The damage handler sets the damage of a player's snowball from the
 * config when the shooter holds that stick at the moment of the hit. The two handlers share only
 * the name check, not the cooldown list.
 */
package me.ove.bukkit.iGuns.Guns;

import java.util.ArrayList;

import me.ove.bukkit.iGuns.iGuns;
import me.ove.bukkit.iGuns.iGunsManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class Flamethrower implements Listener {

	iGunsManager settings = iGunsManager.getInstance();
	/**
	 * Players between shots. The nested delayed task removes them, and while a player is listed
	 * their clicks are ignored.
	 */
	ArrayList<Player> cooldown = new ArrayList<Player>();
	iGuns plugin;
	
	public Flamethrower(iGuns instance) {
		plugin = instance;
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
		final Player p = e.getPlayer();
		if (p.hasPermission("iguns.flamethrower")) {
		if (e.getAction() != Action.RIGHT_CLICK_AIR) {return;}
		}
		else {return;}
		if (!cooldown.contains(p)) {
			if (e.getItem().getType() != Material.STICK) {return;}
				// The expected name includes the yellow colour-code prefix. Only the letter case
				// may differ.
				if (e.getItem().getItemMeta().hasDisplayName() && e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.YELLOW + "Flamethrower")) {
					final Snowball s = p.launchProjectile(Snowball.class);
					p.playSound(p.getLocation(), Sound.EXPLODE, 1, 1);
					// 2000 ticks is about 100 seconds at 20 ticks per second, so the snowball
					// stays burning for its whole flight.
					s.setFireTicks(2000);
					s.setBounce(true);
					s.setFallDistance(100);		
					cooldown.add(p);
					// The two-tick delay lets the snowball move away first, so the effects appear
					// along its path. Only the shooter sees them.
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                        public void run() {
                                p.playEffect(s.getLocation(), Effect.SMOKE, 1);
                                p.playEffect(s.getLocation(), Effect.MOBSPAWNER_FLAMES, 1);
                                }
                        }, 2L);
                        // For example, a configured value of 10 plays the extend sound at tick 10.
                        // At tick 13 it clears the cooldown and plays the retract sound, giving at
                        // most one shot every 13 ticks.
                        Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                        public void run() {
                                p.playSound(p.getLocation(), Sound.PISTON_EXTEND, 1, 1);
                                Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                                public void run() {
                                	cooldown.remove(p);
                                	p.playSound(p.getLocation(), Sound.PISTON_RETRACT, 1, 1);
                                     } 
                                }, 3L);
                               } 
                      }, settings.getConfig().getInt("Guns.Flamethrower.TicksBetweenEachShot"));	
		}
		}
	}
	
	@EventHandler
	public void onEntityDamage(EntityDamageByEntityEvent e) {
		// Any player's snowball gets the configured damage if the shooter holds the yellow
		// "Flamethrower" stick when it hits.
		if (e.getDamager() instanceof Snowball) {
			Snowball f = (Snowball) e.getDamager();
			if (f.getShooter() instanceof Player) {
				Player shooter = (Player) f.getShooter();
				if (shooter.getItemInHand().getType() == Material.STICK && (ChatColor.YELLOW + "Flamethrower").equalsIgnoreCase(shooter.getItemInHand().getItemMeta().getDisplayName())) {
					// The event's damage is replaced, not added to. Bukkit's getDouble returns 0
					// when the key is absent.
					e.setDamage(settings.getConfig().getDouble("Guns.Flamethrower.Damage"));
					if (shooter.hasPermission("iguns.<gunname>.nextVready")) {
						
					}
				}
			}
		}
	}
	
}
