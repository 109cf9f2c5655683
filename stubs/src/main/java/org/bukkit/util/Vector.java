// Stand-in for the Bukkit server API, not the real server: only what the plug-ins call.
package org.bukkit.util;

public class Vector {
	public final double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector multiply(double m) {
		return new Vector(x * m, y * m, z * m);
	}

	@Override
	public String toString() {
		return String.format("(%.1f, %.1f, %.1f)", x, y, z);
	}
}
