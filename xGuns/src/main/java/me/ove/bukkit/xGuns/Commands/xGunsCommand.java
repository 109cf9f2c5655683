/*
 * Handles the /xGuns command for players. Console senders are turned away first; the rest branches
 * on the number of arguments and on the first argument, matched case-insensitively. With no
 * arguments it prints version and contact lines, and with one it prints help, the gun or kit
 * lists, reloads the yml files, or asks for a missing name. With two it fires a gun, kit or info
 * event, and other listeners do the actual work. Permission-denied and invalid-command text is
 * read from the shared manager's config, and a false return makes Bukkit also send the command's
 * usage text.
 */
package me.ove.bukkit.xGuns.Commands;

import java.util.logging.Logger;

import me.ove.bukkit.xGuns.Events.GunInfoEvent;
import me.ove.bukkit.xGuns.Events.PlayerGunSpawnEvent;
import me.ove.bukkit.xGuns.Events.PlayerKitSpawnEvent;
import me.ove.bukkit.xGuns.xGunsManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class xGunsCommand implements CommandExecutor{
	
	public static final Logger log = Logger.getLogger("Minecraft");
	xGunsManager manager = xGunsManager.getInstance();
	
	/**
	 * pc1 is the normal text colour, pc2 the highlight and pec1 the error colour; xGuns is the
	 * blue prefix that switches back to white for the message after it.
	 */
	ChatColor pc1 = ChatColor.WHITE;
    ChatColor pc2 = ChatColor.BLUE;
    ChatColor pec1 = ChatColor.GRAY;
    String xGuns = pc2 + "[xGuns] " + pc1;
	
	
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args){
		
    	// Every later branch treats the sender as a Player for permission checks and event
    	// targets, so non-players stop here; returning true keeps Bukkit from adding the usage
    	// text.
    	if(!(s instanceof Player)){
			s.sendMessage(xGuns + ChatColor.RED + "This plugin is for in-game players only!");
				return true;
			}
    	
		Player p = (Player) s;
		
		// Only the command named xGuns is handled, and any other name falls through to the final
		// return false.
		if (cmd.getName().equalsIgnoreCase("xGuns")) {
    		if(args.length == 0){
    			// The version shown is read from the config key Version, not from the plugin
    			// description.
    			s.sendMessage(xGuns + "Version " + pc2 + manager.getConfig().getString("Version") +pc1+ " Coded by " + pc2 + "Dev42" + pc1 + "!");
    			s.sendMessage(xGuns + "For more information, do " + pc2 + "/xGuns Help" + pc1 + "!");
    			s.sendMessage("");
    			s.sendMessage(xGuns + pc1 + "Feel free to come with any suggestions "+pc2+"@");
    			s.sendMessage(pc2 + "http://xguns.example/");
    			return true;
    		}
    		else if(args.length == 1){
    			if(args[0].equalsIgnoreCase("help")){
    				if (p.hasPermission("xguns.help")) {
    					s.sendMessage(""+ChatColor.GOLD+""+ChatColor.BOLD+"["+ChatColor.WHITE+""+ChatColor.BOLD+" xGuns Help "+ChatColor.GOLD+""+ChatColor.BOLD+"]");
    					s.sendMessage(pc2 + "/xGuns Help" + pc1 + " - Displays This Message.");
    					s.sendMessage(pc2 + "/xGuns Guns" + pc1 + " - Lists All The Guns & Ammo Types.");
    					s.sendMessage(pc2 + "/xGuns Kits" + pc1 + " - Lists All The Gun Kits.");
    					s.sendMessage(pc2 + "/xGuns Kit <Kit Name>" + pc1 + " - Spawn In A Kit.");
    					s.sendMessage(pc2 + "/xGuns Gun <Gun Name>" + pc1 + " - Spawn In A Gun.");
    					s.sendMessage(pc2 + "/xGuns Info <Gun Name>"+pc1+" - Gives You Info About A Gun.");
    					// The reload line is listed only for players who may also run the reload.
    					if (p.hasPermission("xguns.reload")){
    					s.sendMessage(pc2 + "/xGuns Reload" + pc1 + " - Reload The .yml Files.");
    					}
    					return true;
    				}
    				else {
    					p.sendMessage(xGuns + pec1 + manager.getConfig().getString("PermDenied"));
    					// Denied requests return false, so Bukkit follows the PermDenied message
    					// with the usage text.
    					return false;
    				}
    			}
    			else if(args[0].equalsIgnoreCase("guns")){
    				if (p.hasPermission("xguns.guns")) {
    					s.sendMessage(""+ChatColor.GOLD+""+ChatColor.BOLD+"["+ChatColor.WHITE+""+ChatColor.BOLD+" xGuns Guns "+ChatColor.GOLD+""+ChatColor.BOLD+"]");
        				s.sendMessage(pc2+"# Colt"+pc1+" - Flint");
        				s.sendMessage(pc2+"# RPG"+pc1+" - TNT");
        				s.sendMessage(pc2+"# M16"+pc1+" - Flint");
        				s.sendMessage(pc2+"# Shipka"+pc1+" - Melon Seeds");
        				s.sendMessage(pc2+"# Igniter"+pc1+" - Blazerods");
        				s.sendMessage(pc2+"# Springfield"+pc1+" - Gunpowder & Flint");
        				s.sendMessage(pc2+"# "+pc1+"Do "+pc2+"/xGuns Gun <Gun>"+pc1+" To spawn in a firearm.");
        				return true;
    					}
    				else{
    					p.sendMessage(xGuns + pec1 + manager.getConfig().getString("PermDenied"));
    					return false;
    				}
    			}
    			else if(args[0].equalsIgnoreCase("kits")){
    				if (p.hasPermission("xguns.kits")) {
    					s.sendMessage(""+ChatColor.GOLD+""+ChatColor.BOLD+"["+ChatColor.WHITE+""+ChatColor.BOLD+" xGuns Kits "+ChatColor.GOLD+""+ChatColor.BOLD+"]");
        				s.sendMessage(pc2+"# Colt"+pc1+" - Gives you a colt and some ammo.");
        				s.sendMessage(pc2+"# RPG"+pc1+" - Gives you a RPG and some ammo.");
        				s.sendMessage(pc2+"# Shipka"+pc1+" - Gives you a Shipka and some ammo.");
        				s.sendMessage(pc2+"# Igniter"+pc1+" - Gives you a Igniter and some ammo.");
        				s.sendMessage(pc2+"# Springfield"+pc1+" - Gives you a Springfield and some ammo.");
        				s.sendMessage(pc2+"# "+pc1+"Do "+pc2+"/xGuns Kit <Kit>"+pc1+" To spawn in a kit.");
        				return true;
    					}
    				else{
    					p.sendMessage(xGuns + pec1 + manager.getConfig().getString("PermDenied"));
    					return false;
    				}
    			}
    			else if(args[0].equalsIgnoreCase("reload")){
    				if (p.hasPermission("xguns.reload")) {
    					s.sendMessage(xGuns + "Reloading the yml files..");
    					// The config is reloaded before the data file, both through the shared
    					// manager; listeners that call manager.getConfig() when they handle an
    					// event pick up the new values.
    					manager.reloadConfig();
    					manager.reloadData();
    					s.sendMessage(xGuns + "All yml files successfully reloaded!");
    					return true;
    					}
    				else{
    					p.sendMessage(xGuns + pec1 + manager.getConfig().getString("PermDenied"));
    					return false;
    				}
    			}
    			else if(args[0].equalsIgnoreCase("gun")){
    				// gun, info and kit need a name in a second argument, so with one argument
    				// they only prompt for it.
    				s.sendMessage(xGuns + pec1 + "Please specify a gun name.");
    				return false;
    			}
    			else if(args[0].equalsIgnoreCase("info")){
    				s.sendMessage(xGuns + pec1 + "Please specify a gun name.");
    				return false;
    			}
    			else if(args[0].equalsIgnoreCase("kit")){
    				s.sendMessage(xGuns + pec1 + "Please specify a kit name.");
    				return false;
    			}
    			else{
    				// The /xGuns Help part of the configured InvalidCommand text is recoloured;
    				// for example, "Unknown command, see /xGuns Help" shows the command in blue
    				// and the words around it in grey.
    				s.sendMessage(xGuns + pec1 + manager.getConfig().getString("InvalidCommand").replace("/xGuns Help",pc2+"/xGuns Help"+pec1));
        			return false;
    			}
    			
    		}
    		else if(args.length == 2){
    			if(args[0].equalsIgnoreCase("gun")){
    				// No name check or permission check happens here, because the name is passed
    				// exactly as typed to whatever handles PlayerGunSpawnEvent.
    				Bukkit.getServer().getPluginManager().callEvent(new PlayerGunSpawnEvent(p, args[1]));
    				return true;
    			} else if (args[0].equalsIgnoreCase("kit")){
    				Bukkit.getServer().getPluginManager().callEvent(new PlayerKitSpawnEvent(p, args[1]));
    				return true;
    			}
    			else if(args[0].equalsIgnoreCase("info")){
    				// GunInfoEventListener handles this event and applies the per-gun info
    				// permission.
    				Bukkit.getServer().getPluginManager().callEvent(new GunInfoEvent(p, args[1]));
    				return true;
    			}
    			else{
        			s.sendMessage(xGuns + pec1 + manager.getConfig().getString("InvalidCommand").replace("/xGuns Help",pc2+"/xGuns Help"+pec1));
        			return false;
        		}
    		}
		}
		// Reached for three or more arguments, such as /xGuns gun Colt extra, and for any other
		// command name.
		return false;
		
		
    }

}
