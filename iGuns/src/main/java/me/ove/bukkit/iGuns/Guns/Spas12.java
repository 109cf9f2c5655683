/*
 * Turns a yellow "Spas 12" or "Spas12" stick into a shotgun for players with iguns.spas12. A right
 * click in the air fires eight snowballs: one straight away, which also anchors the smoke effects,
 * and seven more from a task scheduled with no delay. The player stays in the cooldown list until
 * two chained tasks finish, TicksBetweenEachShot plus 3 ticks later. Each pellet that hits is
 * handled separately by the damage handler, so the configured per-pellet damage applies once for
 * every snowball that lands.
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

public class Spas12 implements Listener{

	iGunsManager settings = iGunsManager.getInstance();
	ArrayList<Player> cooldown = new ArrayList<Player>();
	iGuns plugin;

	public Spas12(iGuns instance) {
		plugin = instance;
	}
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e){
		final Player p = e.getPlayer();
		if(p.hasPermission("iguns.spas12")){
			if(e.getAction() == Action.RIGHT_CLICK_AIR){
				if(!(cooldown.contains(p))){
					if(e.getItem() != null && e.getItem().getType() == Material.STICK){
						if((ChatColor.YELLOW + "Spas 12").equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName()) || (ChatColor.YELLOW + "Spas12").equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName())){
							final Snowball s = p.launchProjectile(Snowball.class);
							p.playSound(p.getLocation(), Sound.EXPLODE, 1, 1);
							s.setFireTicks(2);
							s.setBounce(true);
							s.setFallDistance(1);
							cooldown.add(p);
							// A 0-tick delay still moves these seven launches out of the event
							// handler and into a later server tick, and all seven start from the
							// player's position at that time.
							Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
								public void run() {
									// Smoke here and two ticks later is drawn at the first
									// pellet's position, so the effect follows only that snowball.
									p.playEffect(s.getLocation(), Effect.SMOKE, 1);
									// The pellets p2 to p8 follow the first pellet s. Each gets
									// the same fire, bounce and fall settings and its own
									// explosion sound, so one shot plays eight of them.
									Snowball p2 = p.launchProjectile(Snowball.class);
									p.playSound(p.getLocation(), Sound.EXPLODE, 1, 1);
									p2.setFireTicks(2);
									p2.setBounce(true);
									p2.setFallDistance(1);
									Snowball p3 = p.launchProjectile(Snowball.class);
									p.playSound(p.getLocation(), Sound.EXPLODE, 1, 1);
									p3.setFireTicks(2);
									p3.setBounce(true);
									p3.setFallDistance(1);
									Snowball p4 = p.launchProjectile(Snowball.class);
									p.playSound(p.getLocation(), Sound.EXPLODE, 1, 1);
									p4.setFireTicks(2);
									p4.setBounce(true);
									p4.setFallDistance(1);
									Snowball p5 = p.launchProjectile(Snowball.class);
									p.playSound(p.getLocation(), Sound.EXPLODE, 1, 1);
									p5.setFireTicks(2);
									p5.setBounce(true);
									p5.setFallDistance(1);
									Snowball p6 = p.launchProjectile(Snowball.class);
									p.playSound(p.getLocation(), Sound.EXPLODE, 1, 1);
									p6.setFireTicks(2);
									p6.setBounce(true);
									p6.setFallDistance(1);
									Snowball p7 = p.launchProjectile(Snowball.class);
									p.playSound(p.getLocation(), Sound.EXPLODE, 1, 1);
									p7.setFireTicks(2);
									p7.setBounce(true);
									p7.setFallDistance(1);
									Snowball p8 = p.launchProjectile(Snowball.class);
									p.playSound(p.getLocation(), Sound.EXPLODE, 1, 1);
									p8.setFireTicks(2);
									p8.setBounce(true);
									p8.setFallDistance(1);
								}
							}, 0L);
							Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
								public void run() {
									p.playEffect(s.getLocation(), Effect.SMOKE, 1);
								}
							}, 2L);
							// For the cooldown release, a TicksBetweenEachShot of 15 plays the
							// piston extend at tick 15 and lets the player fire again at tick 18.
							Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
								public void run() {
									p.playSound(p.getLocation(), Sound.PISTON_EXTEND, 1, 1);
									Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
										public void run() {
											cooldown.remove(p);
											p.playSound(p.getLocation(), Sound.PISTON_RETRACT, 1, 1);
										}
									}, 3L);
								}
							}, settings.getConfig().getInt("Guns.Spas12.TicksBetweenEachShot"));
						}
					}
				}
			}
		}
	}

	@EventHandler
	public void onEntityDamage(EntityDamageByEntityEvent e) {
		if(e.getDamager() instanceof Snowball){
			Snowball f = (Snowball) e.getDamager();
			if(f.getShooter() instanceof Player){
				Player shooter = (Player) f.getShooter();
				if(shooter.getItemInHand().getType() == Material.STICK && ((ChatColor.YELLOW + "Spas 12").equalsIgnoreCase(shooter.getItemInHand().getItemMeta().getDisplayName()) || (ChatColor.YELLOW + "Spas12").equalsIgnoreCase(shooter.getItemInHand().getItemMeta().getDisplayName()))){
					// Damage is set for each snowball hit, so a target struck by 5 of the 8
					// pellets takes the configured value five times; for example, 2.0 per pellet
					// gives 10.0.
					e.setDamage(settings.getConfig().getDouble("Guns.Spas12.DamagePerPellet"));
				}
			}
		}
	}
}
