package me.ove.bukkit.xGuns;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Console;
import org.bukkit.Server;

/** The stand-in server in a folder, with the plug-in loaded from the class path, driven by console acts. */
class Host {
	final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	final File config;
	final Server server;
	final Console console;
	int seen;

	Host(File folder) throws Exception {
		config = new File(folder, "plugins/xGuns/config.yml");
		server = new Server(folder, new PrintStream(printed, true));
		server.load(Host.class.getClassLoader());
		console = new Console(server);
	}

	/** Runs the acts and gives all printed since the last call, the start included. */
	String act(String... lines) {
		for (String line : lines) {
			console.act(line);
		}
		String all = printed.toString();
		String out = all.substring(seen);
		seen = all.length();
		return out;
	}

	/** Replaces text in plugins/xGuns/config.yml. */
	void edit(String from, String to) throws IOException {
		Files.write(config.toPath(), new String(Files.readAllBytes(config.toPath()), "UTF-8").replace(from, to).getBytes("UTF-8"));
	}

	static int count(String text, String part) {
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}
}
