/*
 * Turns a stick whose display name is yellow "Desert Eagle" or "DesertEagle" into a single-shot
 * gun. A right click in the air by a player with the iguns.deagle permission launches one
 * snowball, puts the player in the cooldown list and schedules a smoke puff and the reload sounds,
 * and a later task takes the player off the list. When a snowball from a player hits an entity,
 * the damage handler checks the item the shooter holds at the moment of the hit, not at firing,
 * and replaces the damage with the configured value.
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

public class DesertEagle implements Listener{

	iGunsManager settings = iGunsManager.getInstance();
	/**
	 * Players who may not fire yet. Each gun class keeps its own list, so a cooldown here does not
	 * block the other guns.
	 */
	ArrayList<Player> cooldown = new ArrayList<Player>();
	iGuns plugin;

	public DesertEagle(iGuns instance) {
		plugin = instance;
	}
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e){
		final Player p = e.getPlayer();
		if(p.hasPermission("iguns.deagle")){
			if(e.getAction() == Action.RIGHT_CLICK_AIR){
				if(!(cooldown.contains(p))){
					if(e.getItem() != null && e.getItem().getType() == Material.STICK){ 
						if((ChatColor.YELLOW + "Desert Eagle").equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName()) || (ChatColor.YELLOW + "DesertEagle").equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName())){
							final Snowball s = p.launchProjectile(Snowball.class);
							p.playSound(p.getLocation(), Sound.EXPLODE, 1, 1);
							s.setFireTicks(2);
							s.setBounce(true);
							s.setFallDistance(100);
							cooldown.add(p);
							Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
								public void run() {
									p.playEffect(s.getLocation(), Effect.SMOKE, 1);
								}
							}, 2L);
							// The cooldown ends TicksBetweenEachShot plus 3 ticks after the shot:
							// with 20 configured, the extend sound plays at tick 20 and the player
							// can fire again at tick 23.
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
							}, settings.getConfig().getInt("Guns.DesertEagle.TicksBetweenEachShot"));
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
				if(shooter.getItemInHand().getType() == Material.STICK && ((ChatColor.YELLOW + "Desert Eagle").equalsIgnoreCase(shooter.getItemInHand().getItemMeta().getDisplayName()) || (ChatColor.YELLOW + "DesertEagle").equalsIgnoreCase(shooter.getItemInHand().getItemMeta().getDisplayName()))){
					e.setDamage(settings.getConfig().getDouble("Guns.DesertEagle.Damage"));
				}
			}
		}
	}
}
