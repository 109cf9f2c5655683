// Stand-in for the Bukkit server API, not the real server: only what the plug-ins call.
package org.bukkit.entity;

public class Fireball extends Projectile {
	private boolean incendiary;

	public void setIsIncendiary(boolean incendiary) {
		this.incendiary = incendiary;
	}
}
