/*
 * Plugin entry point. On enable it logs the version, registers nine event listeners and the /xguns
 * executor, and as its last step passes itself to the shared manager's setup. Four listeners are
 * fields built when the plugin object is constructed, each given this plugin. The other five are
 * created inside onEnable and take no plugin reference. Disabling only logs a line.
 */
package me.ove.bukkit.xGuns;

import java.util.logging.Logger;

import me.ove.bukkit.xGuns.Commands.xGunsCommand;
import me.ove.bukkit.xGuns.Listeners.Aim;
import me.ove.bukkit.xGuns.Listeners.Grenades;
import me.ove.bukkit.xGuns.Listeners.GunInfoEventListener;
import me.ove.bukkit.xGuns.Listeners.Guns;
import me.ove.bukkit.xGuns.Listeners.PlayerEmptyForAmmoEventListener;
import me.ove.bukkit.xGuns.Listeners.PlayerGunSpawnEventListener;
import me.ove.bukkit.xGuns.Listeners.PlayerKitSpawnEventListener;
import me.ove.bukkit.xGuns.Listeners.PlayerShootEventListener;
import me.ove.bukkit.xGuns.Signs.GunSigns;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class xGuns extends JavaPlugin{
	
	xGunsManager manager = xGunsManager.getInstance();
	public static final Logger log = Logger.getLogger("Minecraft");
	/**
	 * These listeners are constructed along with the plugin and keep a reference to it; Grenades,
	 * for example, needs it to schedule its delayed explosion task.
	 */
	private Guns Gunz = new Guns(this);
	private Aim AimMechanic = new Aim(this);
	private Grenades Nades = new Grenades(this);
	private PlayerShootEventListener PSEL = new PlayerShootEventListener(this);
    
    public void onEnable() {
    	log.info("[xGuns] v" +this.getDescription().getVersion()+" Enabled!");
    	
    	Bukkit.getServer().getPluginManager().registerEvents(Gunz, this);
    	Bukkit.getServer().getPluginManager().registerEvents(AimMechanic, this);
    	Bukkit.getServer().getPluginManager().registerEvents(PSEL, this);
    	Bukkit.getServer().getPluginManager().registerEvents(Nades, this);
    	Bukkit.getServer().getPluginManager().registerEvents(new GunSigns(), this);
    	Bukkit.getServer().getPluginManager().registerEvents(new GunInfoEventListener(), this);
    	Bukkit.getServer().getPluginManager().registerEvents(new PlayerEmptyForAmmoEventListener(), this);
    	Bukkit.getServer().getPluginManager().registerEvents(new PlayerGunSpawnEventListener(), this);
    	Bukkit.getServer().getPluginManager().registerEvents(new PlayerKitSpawnEventListener(), this);
    	
    	
    	// getCommand finds xguns by the name declared in the plugin's description file.
    	getCommand("xguns").setExecutor(new xGunsCommand());
    	
    	// Setup runs after everything is registered; the command and listeners then read config
    	// values through this same manager instance whenever they handle input.
    	manager.setup(this);
    }
    
    public void onDisable(){
    	log.info("[xGuns] v" +this.getDescription().getVersion()+" Disabled!");
    }
    

}
