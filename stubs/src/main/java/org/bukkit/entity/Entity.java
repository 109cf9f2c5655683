// Stand-in for the Bukkit server API, not the real server: only what the plug-ins call.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
	private Location location;
	private Vector velocity = new Vector(0, 0, 0);
	private int fireTicks;
	private float fallDistance;

	public Location getLocation() {
		return location;
	}

	/**
	 * Always true and only moves the entity; the real server may refuse a teleport and then
	 * returns false.
	 */
	public boolean teleport(Location to) {
		location = to;
		return true;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> near = new ArrayList<Entity>();
		for (Entity e : getWorld().getEntities()) {
			Location l = e.getLocation();
			if (e != this && Math.abs(l.x - location.x) <= x && Math.abs(l.y - location.y) <= y && Math.abs(l.z - location.z) <= z) {
				near.add(e);
			}
		}
		return near;
	}

	public int getFireTicks() {
		return fireTicks;
	}

	public void setFireTicks(int ticks) {
		fireTicks = ticks;
	}

	public void setFallDistance(float distance) {
		fallDistance = distance;
	}

	public Vector getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector v) {
		velocity = v;
	}
}
