// Stand-in for the Bukkit server API, not the real server: only what the plug-ins call.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/** The lines are the sign's own: what the handlers leave in them, the sign keeps. */
public class SignChangeEvent extends Event {
	private static final HandlerList handlers = new HandlerList();
	private final Player player;
	private final String[] lines;

	public SignChangeEvent(Player player, String[] lines) {
		this.player = player;
		this.lines = lines;
	}

	public Player getPlayer() {
		return player;
	}

	public String getLine(int index) {
		return lines[index];
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}
}
