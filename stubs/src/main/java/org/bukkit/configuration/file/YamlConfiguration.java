// Stand-in for the Bukkit server API, not the real server: only what the plug-ins call.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	YamlConfiguration(Map<?, ?> root) {
		super(root);
	}

	/** A missing or empty file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		Object root = null;
		try (InputStream in = new FileInputStream(file)) {
			root = new Yaml().load(in);
		} catch (IOException e) {
			// as the real server does, a file that can't be read is taken as empty
		}
		return new YamlConfiguration(root instanceof Map ? (Map<?, ?>) root : new HashMap<Object, Object>());
	}
}
