/*
 * Uses the same firing pattern as the other stick guns, keyed on a yellow "Flamethrower" name and
 * the iguns.flamethrower permission. A right click in the air fires one snowball, locks the player
 * in the cooldown list, and two chained delayed tasks play the reload sounds and then unlock the
 * player. Hits from a snowball whose shooter still holds the named stick get the configured damage
 * and set the victim burning.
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

public class Flamethrower implements Listener{

	iGunsManager settings = iGunsManager.getInstance();
	ArrayList<Player> cooldown = new ArrayList<Player>();
	iGuns plugin;

	public Flamethrower(iGuns instance) {
		plugin = instance;
	}
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e){
		final Player p = e.getPlayer();
		if(p.hasPermission("iguns.flamethrower")){
			if(e.getAction() == Action.RIGHT_CLICK_AIR){
				if(!(cooldown.contains(p))){
					if(e.getItem() != null && e.getItem().getType() == Material.STICK){ 
						if((ChatColor.YELLOW + "Flamethrower").equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName())){
							final Snowball s = p.launchProjectile(Snowball.class);
							p.playSound(p.getLocation(), Sound.EXPLODE, 1, 1);
							// The projectile itself burns far longer than the 2 ticks the other
							// guns use.
							s.setFireTicks(2000);
							s.setBounce(true);
							s.setFallDistance(100);
							cooldown.add(p);
							// Two ticks after launch, smoke and flame effects are shown to the
							// shooter at the snowball's position, once rather than as a trail.
							Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
								public void run() {
									p.playEffect(s.getLocation(), Effect.SMOKE, 1);
									p.playEffect(s.getLocation(), Effect.MOBSPAWNER_FLAMES, 1);
								}
							}, 2L);
							// The unlock is chained: the outer task waits the configured shot
							// delay and the inner one adds 3 more ticks, so a value of 10 frees
							// the player at tick 13.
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
							}, settings.getConfig().getInt("Guns.Flamethrower.TicksBetweenEachShot"));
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
				if(shooter.getItemInHand().getType() == Material.STICK && (ChatColor.YELLOW + "Flamethrower").equalsIgnoreCase(shooter.getItemInHand().getItemMeta().getDisplayName())){
					e.setDamage(settings.getConfig().getDouble("Guns.Flamethrower.Damage"));
					// The fire duration comes from config and replaces any burning the target
					// already had, because setFireTicks sets the value rather than adding to it.
					e.getEntity().setFireTicks(settings.getConfig().getInt("Guns.Flamethrower.FireTicks"));
				}
			}
		}
	}
}
