package me.ove.bukkit.xGuns.Events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired by PlayerShootEventListener when the player has no ammo for the gun held.
 */
public class PlayerEmptyForAmmoEvent extends Event {

	private static final HandlerList handlers = new HandlerList();
	private Player player;

	public PlayerEmptyForAmmoEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
