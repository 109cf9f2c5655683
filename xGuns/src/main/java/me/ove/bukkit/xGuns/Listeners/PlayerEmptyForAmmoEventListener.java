/*
 * Plays three sounds at a player's location when a PlayerEmptyForAmmoEvent is handled, giving
 * audible feedback for an empty gun.
 */
package me.ove.bukkit.xGuns.Listeners;

import me.ove.bukkit.xGuns.Events.PlayerEmptyForAmmoEvent;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerEmptyForAmmoEventListener implements Listener {
	
	@EventHandler
	public void PlayerEmptyForAmmo(PlayerEmptyForAmmoEvent e) {
		
		// If the player is empty for ammo..
		Player p = e.getPlayer();
			// A volume above 1 widens how far away the sound is heard, so 50F carries well beyond
			// the player.
			p.playSound(p.getLocation(), Sound.FIRE_IGNITE, 50F, 50F);
			p.playSound(p.getLocation(), Sound.WOOD_CLICK, 50F, 50F);
			p.playSound(p.getLocation(), Sound.HORSE_ARMOR, 50F, 50F);
	}

}
