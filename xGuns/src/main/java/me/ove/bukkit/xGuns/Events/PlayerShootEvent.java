package me.ove.bukkit.xGuns.Events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired by Guns when a player right-clicks with a gun; PlayerShootEventListener fires the gun.
 */
public class PlayerShootEvent extends Event {

	private static final HandlerList handlers = new HandlerList();
	private Player player;

	public PlayerShootEvent(Player player) {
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
