// Stand-in for the Bukkit server API, not the real server: only what the plug-ins call.
package org.bukkit.command;

import java.util.List;

/** A command that plugin.yml declares: its usage ("/" + name where none is given) and aliases. */
public class PluginCommand extends Command {
	private final String usage;
	private final List<String> aliases;
	private CommandExecutor executor;

	public PluginCommand(String name, String usage, List<String> aliases) {
		super(name);
		this.usage = usage == null ? "/" + name : usage;
		this.aliases = aliases;
	}

	public String getUsage() {
		return usage;
	}

	public List<String> getAliases() {
		return aliases;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
