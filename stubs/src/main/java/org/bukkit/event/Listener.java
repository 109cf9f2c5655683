// Stand-in for the Bukkit server API, not the real server: only what the plug-ins call.
package org.bukkit.event;

public interface Listener {
}
