// Stand-in for the Bukkit server API, not the real server: only what the plug-ins call.
package org.bukkit.plugin;

public class PluginDescriptionFile {
	private final String version;

	public PluginDescriptionFile(String version) {
		this.version = version;
	}

	public String getVersion() {
		return version;
	}
}
