// Stand-in for the Bukkit server API, not the real server: only what the plug-ins call.
package org.bukkit.entity;

public class Projectile extends Entity {
	private Entity shooter;

	public Entity getShooter() {
		return shooter;
	}

	public void setShooter(Entity shooter) {
		this.shooter = shooter;
	}
}
