/*
 * Answers GunInfoEvent by sending the player a fact sheet for one of six guns, matched
 * case-insensitively: a title, type, ammo, damage, bullet speed and a one-line description. Each
 * gun has its own xguns.info permission, and a player without it gets the config's PermDenied text
 * instead. Damage and speed are read from the config under the gun's lower-cased name, so those
 * numbers follow the loaded file while the other lines are fixed text. A name that matches none of
 * the guns produces the GunNotFound message with the typed name filled in.
 */
package me.ove.bukkit.xGuns.Listeners;

import me.ove.bukkit.xGuns.Events.GunInfoEvent;
import me.ove.bukkit.xGuns.xGunsManager;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class GunInfoEventListener implements Listener{
	
	@EventHandler
	public void GunInfo(GunInfoEvent e){
		
		// Fetched on each event, so every answer uses the manager's current config, including
		// after a reload.
		xGunsManager manager = xGunsManager.getInstance();
		
		// The same colours and prefix as the command class, so info output looks like the rest of
		// the plugin.
		ChatColor pc1 = ChatColor.WHITE;
	    ChatColor pc2 = ChatColor.BLUE;
	    ChatColor pec1 = ChatColor.GRAY;
	    String xGuns = pc2 + "[xGuns] " + pc1;
		
		Player p = e.getPlayer();
		
		// The name arrives exactly as typed after /xGuns Info, so "colt", "COLT" and "Colt" all
		// reach the first branch.
		String gun = e.getGunName();
		if(gun.equalsIgnoreCase("Colt")){
			// Permission nodes use the lower-case gun name, for example xguns.info.colt.
			if (p.hasPermission("xguns.info.colt")){
				p.sendMessage(""+ChatColor.GOLD+""+ChatColor.BOLD+"["+ChatColor.WHITE+""+ChatColor.BOLD+" Colt Information "+ChatColor.GOLD+""+ChatColor.BOLD+"]");
				p.sendMessage(pc2+"[Semi-Automatic] Handgun");
				p.sendMessage(pc2+"Ammo: "+pc1+"Flint");
				// The key is built from the typed name in lower case: "COLT" reads
				// colt.DamagePerProjectile, and a missing key gives getDouble's default of 0.0.
				p.sendMessage(pc2+"Damage: "+pc1+manager.getConfig().getDouble(gun.toLowerCase()+".DamagePerProjectile"));
				p.sendMessage(pc2+"Bullet Speed: "+pc1+manager.getConfig().getDouble(gun.toLowerCase()+".BulletSpeed"));
				p.sendMessage(xGuns + pc1+"Close rage handgun, designed for close quarters combat.");
			}
			else{
				p.sendMessage(xGuns + pec1 + manager.getConfig().getString("PermDenied"));
			}
		}
		else if(gun.equalsIgnoreCase("Shipka")){
			if (p.hasPermission("xguns.info.shipka")){
				p.sendMessage(""+ChatColor.GOLD+""+ChatColor.BOLD+"["+ChatColor.WHITE+""+ChatColor.BOLD+" Shipka Information "+ChatColor.GOLD+""+ChatColor.BOLD+"]");
				p.sendMessage(pc2+"[Fully-Automatic] Machinegun");
				p.sendMessage(pc2+"Ammo: "+pc1+"Melon Seeds");
				p.sendMessage(pc2+"Damage: "+pc1+manager.getConfig().getDouble(gun.toLowerCase()+".DamagePerProjectile"));
				// The fire rate is fixed text and is shown only for the Shipka.
				p.sendMessage(pc2+"Fire-rate: "+pc1+"5bps");
				p.sendMessage(pc2+"Bullet Speed: "+pc1+manager.getConfig().getDouble(gun.toLowerCase()+".BulletSpeed"));
				p.sendMessage(xGuns + pc1+"Medium rage machinegun, a good choice if you're fighting agains multiple targets.");
			}
			else{
				p.sendMessage(xGuns + pec1 + manager.getConfig().getString("PermDenied"));
			}
			
		}
		else if(gun.equalsIgnoreCase("Springfield")){
			if (p.hasPermission("xguns.info.springfield")){
				p.sendMessage(""+ChatColor.GOLD+""+ChatColor.BOLD+"["+ChatColor.WHITE+""+ChatColor.BOLD+" Springfield Information "+ChatColor.GOLD+""+ChatColor.BOLD+"]");
				p.sendMessage(pc2+"[Bolt-Action] Rifle");
				p.sendMessage(pc2+"Ammo: "+pc1+"Flint & Gunpowder");
				p.sendMessage(pc2+"Damage: "+pc1+manager.getConfig().getDouble(gun.toLowerCase()+".DamagePerProjectile"));
				p.sendMessage(pc2+"Bullet Speed: "+pc1+manager.getConfig().getDouble(gun.toLowerCase()+".BulletSpeed"));
				p.sendMessage(xGuns + pc1+"Long range rifle, the best choice for campers and quickscopers.");
			}
			else{
				p.sendMessage(xGuns + pec1 + manager.getConfig().getString("PermDenied"));
			}
		}
		else if(gun.equalsIgnoreCase("Igniter")){
			if (p.hasPermission("xguns.info.igniter")){
				p.sendMessage(""+ChatColor.GOLD+""+ChatColor.BOLD+"["+ChatColor.WHITE+""+ChatColor.BOLD+" Igniter Information "+ChatColor.GOLD+""+ChatColor.BOLD+"]");
				p.sendMessage(pc2+"[Fully-Automatic] Target-igniter");
				p.sendMessage(pc2+"Ammo: "+pc1+"Blazepowder");
				p.sendMessage(pc2+"Damage: "+pc1+manager.getConfig().getDouble(gun.toLowerCase()+".DamagePerProjectile"));
				p.sendMessage(pc2+"Bullet Speed: "+pc1+manager.getConfig().getDouble(gun.toLowerCase()+".BulletSpeed"));
				p.sendMessage(xGuns + pc1+"Close range igniter, ignites all mobs hit by the projectile.");
			}
			else{
				p.sendMessage(xGuns + pec1 + manager.getConfig().getString("PermDenied"));
			}
		}
		else if(gun.equalsIgnoreCase("RPG")){
			if (p.hasPermission("xguns.info.rpg")){
				p.sendMessage(""+ChatColor.GOLD+""+ChatColor.BOLD+"["+ChatColor.WHITE+""+ChatColor.BOLD+" RPG Information "+ChatColor.GOLD+""+ChatColor.BOLD+"]");
				p.sendMessage(pc2+"[Manual] Rocket Launcher");
				p.sendMessage(pc2+"Ammo: "+pc1+"TNT");
				p.sendMessage(pc2+"Damage: "+pc1+manager.getConfig().getDouble(gun.toLowerCase()+".DamagePerProjectile"));
				p.sendMessage(pc2+"Bullet Speed: "+pc1+manager.getConfig().getDouble(gun.toLowerCase()+".BulletSpeed"));
				p.sendMessage(xGuns + pc1+"Long range bazooka, designed for all the maniacs out there.");
			}
			else{
				p.sendMessage(xGuns + pec1 + manager.getConfig().getString("PermDenied"));
			}
		}
		else if(gun.equalsIgnoreCase("M16")){
			if (p.hasPermission("xguns.info.m16")){
				p.sendMessage(""+ChatColor.GOLD+""+ChatColor.BOLD+"["+ChatColor.WHITE+""+ChatColor.BOLD+" M16 Information "+ChatColor.GOLD+""+ChatColor.BOLD+"]");
				// The burst size is fixed text here and is not read from the config.
				p.sendMessage(pc2+"[3 Round Burst] Assault Rifle");
				p.sendMessage(pc2+"Ammo: "+pc1+"Flint");
				p.sendMessage(pc2+"Damage: "+pc1+manager.getConfig().getDouble(gun.toLowerCase()+".DamagePerProjectile"));
				p.sendMessage(pc2+"Bullet Speed: "+pc1+manager.getConfig().getDouble(gun.toLowerCase()+".BulletSpeed"));
				p.sendMessage(xGuns + pc1+"Quite accurate assault rifle, designed for mediun/long range.");
			}
			else{
				p.sendMessage(xGuns + pec1 + manager.getConfig().getString("PermDenied"));
			}
		}
		else {
			// %nametyped% is replaced with the raw input; for example, "No gun called %nametyped%"
			// with AK47 becomes "No gun called AK47".
			p.sendMessage(xGuns + pec1 + manager.getConfig().getString("GunNotFound").replace("%nametyped%",gun));
		}
		
	}
	
}
