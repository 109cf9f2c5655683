/*
 * Serves as the plugin entry point. It builds one listener per built-in gun when the plugin object
 * is created. On enable it registers them with the server, binds /iguns to its executor, sets up
 * the shared iGunsManager with this plugin, and only then registers the custom gun listener.
 */
package me.ove.bukkit.iGuns;

import java.util.logging.Logger;

import me.ove.bukkit.iGuns.Commands.iGunsCommands;
import me.ove.bukkit.iGuns.Guns.DesertEagle;
import me.ove.bukkit.iGuns.Guns.Flamethrower;
import me.ove.bukkit.iGuns.Guns.G18;
import me.ove.bukkit.iGuns.Guns.L96A1;
import me.ove.bukkit.iGuns.Guns.M16;
import me.ove.bukkit.iGuns.Guns.RPD;
import me.ove.bukkit.iGuns.Guns.RPG;
import me.ove.bukkit.iGuns.Guns.Spas12;
import me.ove.bukkit.iGuns.Guns.Custom.Custom1;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class iGuns extends JavaPlugin {

	public static final Logger log = Logger.getLogger("Minecraft");
	/**
	 * Same singleton the command executor fetches with getInstance, so the setup call here
	 * prepares the config that executor reads.
	 */
	iGunsManager settings = iGunsManager.getInstance();
	PluginManager pm = Bukkit.getServer().getPluginManager();

	/**
	 * Built as fields before onEnable runs, so these constructors receive the plugin before
	 * settings.setup has been called.
	 */
	private DesertEagle deagle = new DesertEagle(this);
	private G18 g18 = new G18(this);
	private Spas12 spas12 = new Spas12(this);
	private L96A1 l96a1 = new L96A1(this);
	private RPG rpg = new RPG(this);
	private RPD rpd = new RPD(this);
	private M16 m16 = new M16(this);
	private Flamethrower flamethrower = new Flamethrower(this);

	public void onEnable() {

		// Register

		Bukkit.getPluginManager().registerEvents(deagle, this);
		Bukkit.getPluginManager().registerEvents(g18, this);
		Bukkit.getPluginManager().registerEvents(spas12, this);
		Bukkit.getPluginManager().registerEvents(l96a1, this);
		Bukkit.getPluginManager().registerEvents(rpg, this);
		Bukkit.getPluginManager().registerEvents(rpd, this);
		Bukkit.getPluginManager().registerEvents(m16, this);
		Bukkit.getPluginManager().registerEvents(flamethrower, this);
		// The executor fetches the settings only when a command runs, so binding it before setup
		// does not make it read an unprepared config.
		getCommand("iguns").setExecutor(new iGunsCommands());
		settings.setup(this);
		// Custom1 reads the config when it is built, so it is made once the settings are read.
		Bukkit.getPluginManager().registerEvents(new Custom1(this), this);

		log.info("[iGuns] Enabled!");
	}

	public void onDisable() {
		log.info("[iGuns] Disabled!");

	}

}
