/*
 * Launches a snowball "rocket" on right-click in the air with a yellow-named "RPG" stick. Each
 * rocket is remembered so that its impact can be turned into an explosion. The click handler fills
 * both the cooldown and rocket lists; the projectile-hit handler drains the rocket list. The
 * damage handler separately overrides the damage of a direct hit. Landing on a block and striking
 * an entity both end in the same explosion.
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
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Listener for the RPG rocket launcher: right-clicking air with its stick fires a rocket that
 * explodes where it lands or hits, then a per-player cooldown applies until the reload sounds finish.
 */
public class RPG implements Listener{

	iGunsManager settings = iGunsManager.getInstance();
	ArrayList<Player> cooldown = new ArrayList<Player>();
	/**
	 * Rockets in flight. A snowball is added at launch and removed on its first impact, which
	 * keeps the list from growing and stops any rocket from exploding twice.
	 */
	ArrayList<Snowball> rockets = new ArrayList<Snowball>();
	iGuns plugin;

	public RPG(iGuns instance) {
		plugin = instance;
	}
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e){
		final Player p = e.getPlayer();
		if(p.hasPermission("iguns.rpg")){
			if(e.getAction() == Action.RIGHT_CLICK_AIR){
				if(!(cooldown.contains(p))){
					if(e.getItem() != null && e.getItem().getType() == Material.STICK){ 
						// The yellow colour code is part of the required name; only the case of
						// the letters is ignored.
						if((ChatColor.YELLOW + "RPG").equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName())){
							final Snowball s = p.launchProjectile(Snowball.class);
							p.playSound(p.getLocation(), Sound.EXPLODE, 1, 1);
							s.setFireTicks(2);
							s.setBounce(true);
							s.setFallDistance(100);
							// Registering the snowball is what makes the hit handler treat it as a
							// rocket; other snowballs, even from this player, are not in the list.
							rockets.add(s);
							cooldown.add(p);
							Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
								public void run() {
									p.playEffect(s.getLocation(), Effect.SMOKE, 1);
								}
							}, 2L);
							// The reload spans TicksBetweenEachShot plus 3 ticks, the nested
							// delay.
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
							}, settings.getConfig().getInt("Guns.RPG.TicksBetweenEachShot"));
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
				if(shooter.getItemInHand().getType() == Material.STICK && (ChatColor.YELLOW + "RPG").equalsIgnoreCase(shooter.getItemInHand().getItemMeta().getDisplayName())){
					// A direct hit takes DamageIfDerectHit, decided by the stick held when the hit
					// lands, and still explodes through the hit handler.
					e.setDamage(settings.getConfig().getDouble("Guns.RPG.DamageIfDerectHit"));
				}
			}
		}
	}

	@EventHandler
	public void onProjectileHit(ProjectileHitEvent e) {
		// The remove call both tests membership and forgets the rocket; it is false for any
		// projectile this listener did not launch.
		if(rockets.remove(e.getEntity())){
			// ExplotionPower is read as an int and widened to the float power createExplosion
			// expects, so a configured 3 gives power 3.0.
			e.getEntity().getWorld().createExplosion(e.getEntity().getLocation(), settings.getConfig().getInt("Guns.RPG.ExplotionPower"));
		}
	}
}
