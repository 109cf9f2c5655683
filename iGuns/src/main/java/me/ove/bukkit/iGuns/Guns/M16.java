/*
 * Makes a yellow "M16" stick fire a three-round burst for players with iguns.m16. One right click
 * in the air fires the first snowball at once, then a nested pair of 4-tick tasks fires the second
 * at tick 4 and the third at tick 8. A separate task clears the player from the cooldown list
 * after TicksBetweenEachBurst ticks, independent of the burst tasks. The damage handler sets the
 * configured damage on hits by any player snowball while the shooter holds the named stick.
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

public class M16 implements Listener{

	iGunsManager settings = iGunsManager.getInstance();
	ArrayList<Player> cooldown = new ArrayList<Player>();
	iGuns plugin;

	public M16(iGuns instance) {
		plugin = instance;
	}
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e){
		final Player p = e.getPlayer();
		if(p.hasPermission("iguns.m16")){
			if(e.getAction() == Action.RIGHT_CLICK_AIR){
				if(!(cooldown.contains(p))){
					if(e.getItem() != null && e.getItem().getType() == Material.STICK){ 
						if((ChatColor.YELLOW + "M16").equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName())){
							final Snowball s = p.launchProjectile(Snowball.class);
							p.playSound(p.getLocation(), Sound.EXPLODE, 1, 1);
							s.setFireTicks(2);
							s.setFallDistance(100);
							cooldown.add(p);
							// Each inner task launches its own snowball, shadowing the outer s,
							// and draws smoke at the new snowball's spawn point just as it leaves.
							Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
								public void run() {
									Snowball s = p.launchProjectile(Snowball.class);
									p.playSound(p.getLocation(), Sound.EXPLODE, 1, 1);
									s.setFireTicks(2);
									s.setFallDistance(100);
									p.playEffect(s.getLocation(), Effect.SMOKE, 1);
									Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
										public void run() {
											Snowball s = p.launchProjectile(Snowball.class);
											p.playSound(p.getLocation(), Sound.EXPLODE, 1, 1);
											s.setFireTicks(2);
											s.setFallDistance(100);
											p.playEffect(s.getLocation(), Effect.SMOKE, 1);
										}
									}, 4L);
								}
							}, 4L);
							// Unlike the other guns, there is no extra 3-tick step here. If the
							// burst delay is set below 8, the player can start a new burst before
							// the third round of the previous one has fired.
							Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
								public void run() {
									p.playSound(p.getLocation(), Sound.FIRE_IGNITE, 1, 1);
									cooldown.remove(p);
								}
							}, settings.getConfig().getInt("Guns.M16.TicksBetweenEachBurst"));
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
				if(shooter.getItemInHand().getType() == Material.STICK && (ChatColor.YELLOW + "M16").equalsIgnoreCase(shooter.getItemInHand().getItemMeta().getDisplayName())){
					e.setDamage(settings.getConfig().getDouble("Guns.M16.Damage"));
				}
			}
		}
	}
}
