/*
 * Turns signs whose first line reads "[Gun]" into clickable gun dispensers. When a sign is
 * written, its tag is recolored dark blue if the second line names a key in the manager's config,
 * or dark red otherwise, and the writer is told which. Right-clicking a sign with the dark blue
 * tag makes the player run "xGuns gun" with that sign's second line.
 */
package me.ove.bukkit.xGuns.Signs;

import me.ove.bukkit.xGuns.xGunsManager;

import org.bukkit.ChatColor;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class GunSigns implements Listener {
	xGunsManager manager = xGunsManager.getInstance();
	final ChatColor pc1 = ChatColor.GREEN;
	final ChatColor pc2 = ChatColor.WHITE;
	final ChatColor pec1 = ChatColor.GRAY;
	/**
	 * Prefix put before each chat message this listener sends.
	 */
	final String xGuns = pc1 + "[xGuns] " + pc2;

	
	@EventHandler
	public void onSignChange(SignChangeEvent e) {
		if(e.getLine(0).equalsIgnoreCase("[Gun]")) {
			// A blank gun name leaves the sign red, so clicking it later does nothing.
			if(e.getLine(1).equals("")) {
				e.setLine(0, ChatColor.DARK_RED + "[Gun]");
				e.getPlayer().sendMessage(xGuns+ pec1 + "Please specify a Gun!");
				} 
				
				
			else {
				// The name is lowercased only for the lookup, so config keys must be lowercase,
				// while the sign keeps the text as typed.
				if(manager.getConfig().contains(e.getLine(1).toLowerCase())) {
					e.setLine(0, ChatColor.DARK_BLUE + "[Gun]");
					e.setLine(1, e.getLine(1));
					e.getPlayer().sendMessage(xGuns + pc2 + "Gun sign sucsessfully created!");
					} else {
						e.getPlayer().sendMessage(xGuns + pec1 + "Invalid Gun!");
						e.setLine(0, ChatColor.DARK_RED + "[Gun]");
						e.setLine(1, e.getLine(1));
					}
				}
			}
		}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) 
	{
		if(e.getAction() != Action.RIGHT_CLICK_BLOCK){
				return;
		}
		if(e.getClickedBlock().getState() instanceof Sign)
		{
			Sign s = (Sign) e.getClickedBlock().getState();
			// Only the dark blue tag set by a successful validation matches; red or plain "[Gun]"
			// signs are ignored.
			if(s.getLine(0).equalsIgnoreCase(ChatColor.DARK_BLUE +  "[Gun]")) {
				final Player p = e.getPlayer();
				// The command is performed as the player, so that player's own permissions apply.
				p.performCommand("xGuns gun " + s.getLine(1));
				}
			}
		}
	
	
	}
