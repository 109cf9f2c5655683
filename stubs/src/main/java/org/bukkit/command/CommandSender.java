// Stand-in for the Bukkit server API, not the real server: only what the plug-ins call.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
