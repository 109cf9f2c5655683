package me.ove.bukkit.iGuns;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The plugin's settings, one shared instance: config.yml and data.yml in the plugin's folder.
 */
public class iGunsManager {

	static iGunsManager instance = new iGunsManager();

	public static iGunsManager getInstance() {
		return instance;
	}

	FileConfiguration config;
	File cfile;
	FileConfiguration data;
	File dfile;

	/**
	 * Writes the default config.yml when there is none, creates an empty data.yml, and reads both.
	 */
	public void setup(iGuns plugin) {
		plugin.saveDefaultConfig();
		cfile = new File(plugin.getDataFolder(), "config.yml");
		config = YamlConfiguration.loadConfiguration(cfile);

		dfile = new File(plugin.getDataFolder(), "data.yml");
		if (!dfile.exists()) {
			try {
				dfile.createNewFile();
			} catch (IOException e) {
				iGuns.log.severe("[iGuns] Could not create data.yml!");
			}
		}
		data = YamlConfiguration.loadConfiguration(dfile);
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(cfile);
	}

	public void reloadData() {
		data = YamlConfiguration.loadConfiguration(dfile);
	}
}
