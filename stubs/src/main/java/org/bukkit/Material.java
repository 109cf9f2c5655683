// Stand-in for the Bukkit server API, not the real server: only what the plug-ins call.
package org.bukkit;

public enum Material {
	AIR, STICK, MELON_STEM, MELON_SEEDS, FLINT, SULPHUR, BLAZE_POWDER, TNT, EGG
}
