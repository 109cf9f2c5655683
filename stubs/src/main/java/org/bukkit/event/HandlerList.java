// Stand-in for the Bukkit server API, not the real server: only what the plug-ins call.
package org.bukkit.event;

/** Each event type keeps one; the plug-in manager holds the handlers themselves. */
public class HandlerList {
}
