// Stand-in for the Bukkit server API, not the real server: only what the plug-ins call.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
	private final World world;
	public final double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public Location add(Vector v) {
		return new Location(world, x + v.x, y + v.y, z + v.z);
	}

	@Override
	public String toString() {
		return String.format("(%.1f, %.1f, %.1f)", x, y, z);
	}
}
