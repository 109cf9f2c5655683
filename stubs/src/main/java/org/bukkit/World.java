// Stand-in for the Bukkit server API, not the real server: only what the plug-ins call.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;

public class World {
	final List<Entity> entities = new ArrayList<Entity>();
	/** Projectiles launched since the last report: their line shows the velocity and fire the plug-in gave them. */
	final List<Projectile> launched = new ArrayList<Projectile>();
	/** Each shooter's last projectile still in flight, for the console's hit and land. */
	final Map<Entity, Projectile> last = new HashMap<Entity, Projectile>();

	public List<Entity> getEntities() {
		return entities;
	}

	public boolean createExplosion(Location loc, float power) {
		Bukkit.getServer().print("[explosion] power " + power + " at " + loc);
		return true;
	}

	public void launch(Projectile p) {
		entities.add(p);
		launched.add(p);
		last.put(p.getShooter(), p);
	}

	/** Takes the shooter's last projectile out of flight, or gives null when it has none. */
	Projectile land(Entity shooter) {
		Projectile p = last.remove(shooter);
		entities.remove(p);
		return p;
	}

	void report() {
		for (Projectile p : launched) {
			Bukkit.getServer().print("[projectile] " + p.getClass().getSimpleName() + " from " + ((Player) p.getShooter()).getName()
					+ " at " + p.getLocation() + " velocity " + p.getVelocity() + " fire ticks " + p.getFireTicks());
		}
		launched.clear();
	}

	void tick() {
		for (Entity e : entities) {
			if (e instanceof Projectile) {
				e.teleport(e.getLocation().add(e.getVelocity()));
			}
		}
	}
}
