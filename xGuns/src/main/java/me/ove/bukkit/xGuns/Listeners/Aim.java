package me.ove.bukkit.xGuns.Listeners;

import java.util.ArrayList;
import java.util.logging.Logger;

import me.ove.bukkit.xGuns.xGuns;
import me.ove.bukkit.xGuns.xGunsManager;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Toggles a slowed "aim" state for each player on left-clicking air while holding MELON_STEM, the
 * item that guns are spawned as.
 */
public class Aim implements Listener {
	
	// Main Logger:
		public static final Logger log = Logger.getLogger("Minecraft");
	// manager
	xGunsManager settings = xGunsManager.getInstance();
	// An ArrayList for aim
	ArrayList<Player> aim = new ArrayList<Player>();
	// Get back to the main plugin.
	xGuns plugin;
	public Aim(xGuns instance) {
		plugin = instance;}
	
	// Toggles aiming when left-clicking the air with a gun
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
		
		Player p = e.getPlayer();
		if(p.hasPermission("xguns.aim")) {
		// Only LEFT_CLICK_AIR counts. Right-clicks and left-clicks on blocks pass through
		// untouched.
		if(e.getAction() != Action.LEFT_CLICK_AIR) return;
		if(p.getItemInHand().getType() != Material.MELON_STEM) {
			// For players with xguns.aim, left-clicking air with any other item is cancelled.
			e.setCancelled(true);
		} else if(p.getItemInHand().getType() == Material.MELON_STEM) {
			// If aim.contains player and the slowness is still on:
			if(aim.contains(p) && p.hasPotionEffect(PotionEffectType.SLOW)) {
				aim.remove(p);
				p.playSound(p.getLocation(), Sound.IRONGOLEM_WALK, 1F, 1F);
				p.playSound(p.getLocation(), Sound.DIG_WOOL, 1F, 1F);
				p.playSound(p.getLocation(), Sound.DIG_SNOW, 1F, 1F);
				p.removePotionEffect(PotionEffectType.SLOW);
			}else{
				p.playSound(p.getLocation(), Sound.IRONGOLEM_WALK, 1F, 1F);
				p.playSound(p.getLocation(), Sound.DIG_WOOL, 1F, 1F);
				p.playSound(p.getLocation(), Sound.DIG_SNOW, 1F, 1F);
				// 2000 ticks is 100 seconds at 20 ticks per second, and amplifier 5 is Slowness
				// VI. If the effect wears off, the player is still listed, and the next click
				// aims again.
				p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 2000, 5));
				if(!aim.contains(p)) aim.add(p);
				}
			}
		}
	}	
}
