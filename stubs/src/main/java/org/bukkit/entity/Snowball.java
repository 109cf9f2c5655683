// Stand-in for the Bukkit server API, not the real server: only what the plug-ins call.
package org.bukkit.entity;

public class Snowball extends Projectile {
	private boolean bounce;

	public void setBounce(boolean bounce) {
		this.bounce = bounce;
	}
}
