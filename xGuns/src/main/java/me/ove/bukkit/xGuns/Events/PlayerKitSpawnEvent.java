/*
 * Carries the player and the kit name from /xGuns Kit, whose second argument is passed on
 * unchanged, so the listener must match names itself.
 */
package me.ove.bukkit.xGuns.Events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired by /xGuns Kit &lt;Kit&gt;; PlayerKitSpawnEventListener gives the kit.
 */
public class PlayerKitSpawnEvent extends Event {

	/**
	 * One static list serves every instance of this event.
	 */
	private static final HandlerList handlers = new HandlerList();
	private Player player;
	private String kitName;

	public PlayerKitSpawnEvent(Player player, String kitName) {
		this.player = player;
		this.kitName = kitName;
	}

	public Player getPlayer() {
		return player;
	}

	public String getKitName() {
		return kitName;
	}

	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
