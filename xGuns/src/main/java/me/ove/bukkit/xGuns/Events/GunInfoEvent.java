/*
 * Carries the player and the typed gun name from /xGuns Info to listeners; neither field changes
 * after construction.
 */
package me.ove.bukkit.xGuns.Events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired by /xGuns Info &lt;Gun&gt;; GunInfoEventListener answers it.
 */
public class GunInfoEvent extends Event {

	/**
	 * Static, so every GunInfoEvent shares one handler list, reached through both getHandlers and
	 * getHandlerList.
	 */
	private static final HandlerList handlers = new HandlerList();
	private Player player;
	private String gunName;

	public GunInfoEvent(Player player, String gunName) {
		this.player = player;
		this.gunName = gunName;
	}

	public Player getPlayer() {
		return player;
	}

	public String getGunName() {
		return gunName;
	}

	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
