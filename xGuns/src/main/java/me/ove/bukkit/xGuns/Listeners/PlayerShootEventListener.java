/*
 * Fires the held gun when a shoot event arrives. The held item's display name, lowercased, selects
 * both the config section for BulletSpeed and one of six fixed gun branches. Each branch needs its
 * xguns permission and checks the inventory for that gun's ammo. It then launches a projectile
 * scaled by BulletSpeed, removes one ammo item and plays sounds, with later sounds or extra shots
 * queued on the scheduler for some guns. Without ammo a PlayerEmptyForAmmoEvent is fired instead;
 * without the permission nothing happens; an unknown name gets the config's NotAGun message.
 */
package me.ove.bukkit.xGuns.Listeners;

import me.ove.bukkit.xGuns.Events.PlayerEmptyForAmmoEvent;
import me.ove.bukkit.xGuns.Events.PlayerShootEvent;
import me.ove.bukkit.xGuns.xGuns;
import me.ove.bukkit.xGuns.xGunsManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class PlayerShootEventListener implements Listener {

	xGunsManager manager = xGunsManager.getInstance();

	/**
	 * This is the owner of every delayed task below and is set once by the constructor, before any
	 * shot can schedule one.
	 */
	xGuns plugin;
    
    public PlayerShootEventListener(xGuns instance) {
    	plugin = instance;
    }
    
	@EventHandler
	public void onPlayerShoot(PlayerShootEvent e) {

		ChatColor pc1 = ChatColor.WHITE;
		ChatColor pc2 = ChatColor.GREEN;
		ChatColor pec1 = ChatColor.GRAY;
		// The prefix is built per event in green and white, not the blue prefix the spawn and kit
		// listeners use.
		String xGuns = pc2+"[xGuns] "+pc1;
		
		// The display name comes from the config DisplayName set at spawn, so a gun only fires if
		// that DisplayName equals one of the names below, ignoring case.
		String gn = e.getPlayer().getItemInHand().getItemMeta().getDisplayName().toLowerCase();
		// BulletSpeed is read as an int and used as a velocity multiplier. With BulletSpeed 3 a
		// projectile leaves three times as fast as a default launch, and a missing key gives 0,
		// which means zero launch velocity.
		int bs = manager.getConfig().getInt(gn + ".BulletSpeed");
		
		// p is final so the anonymous scheduler tasks below can use it.
		final Player p = e.getPlayer();

		if (gn.equalsIgnoreCase("Colt")) {

			if (p.hasPermission("xguns.colt")) {

				if (e.getPlayer().getInventory().contains(Material.FLINT)) {

					final Snowball s = p.launchProjectile(Snowball.class);
					p.playSound(p.getLocation(), Sound.FALL_BIG, 100, 100);
					p.playSound(p.getLocation(), Sound.FIRE_IGNITE, 100, 100);
					p.playSound(p.getLocation(), Sound.FIREWORK_BLAST, 1, 1);
					// This scales the velocity the server gave the snowball at launch, so the aim
					// direction is kept.
					s.setVelocity(s.getVelocity().multiply(bs));

					PlayerInventory pi = p.getInventory();
					// This removes one flint from wherever it sits in the inventory, and
					// updateInventory then resends the contents to the client.
					pi.removeItem(new ItemStack(Material.FLINT, 1));
					p.updateInventory();
					
					// Delays are in server ticks, so these two reload sounds play about 0.4 and
					// 0.75 seconds after the shot at 20 ticks per second.
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() 
					{
					    public void run() 
					    {
					        p.playSound(p.getLocation(), Sound.FIRE_IGNITE, 100, 100);
							p.playSound(p.getLocation(), Sound.PISTON_EXTEND, 50, 50);
					    }
					}, 8);
					
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() 
					{
					    public void run() 
					    {
					        p.playSound(p.getLocation(), Sound.FIRE_IGNITE, 50, 50);
							p.playSound(p.getLocation(), Sound.PISTON_RETRACT, 50, 50);
					    }
					}, 15);
					
				} else {

					Bukkit.getServer().getPluginManager().callEvent(new PlayerEmptyForAmmoEvent(e.getPlayer()));

				}

			}

		} else if (gn.equalsIgnoreCase("Shipka")) {

			if (p.hasPermission("xguns.shipka")) {

				if (e.getPlayer().getInventory().contains(Material.MELON_SEEDS)) {

					Snowball s = p.launchProjectile(Snowball.class);
					s.setVelocity(s.getVelocity().multiply(bs));

					PlayerInventory pi = p.getInventory();
					pi.removeItem(new ItemStack(Material.MELON_SEEDS, 1));
					p.playSound(p.getLocation(), Sound.FIREWORK_BLAST, 10000, 10000);
					p.updateInventory();

				} else {

					Bukkit.getServer().getPluginManager().callEvent(new PlayerEmptyForAmmoEvent(e.getPlayer()));

				}

			}

		} else if (gn.equalsIgnoreCase("Springfield")) {

			if (p.hasPermission("xguns.springfield")) {

				// The Springfield needs both items, and one of each is removed per shot.
				if (e.getPlayer().getInventory().contains(Material.SULPHUR) && e.getPlayer().getInventory().contains(Material.FLINT)) {

					final Snowball s = p.launchProjectile(Snowball.class);
					// A single tick of fire, against 1200 ticks, about a minute, for the Igniter.
					s.setFireTicks(1);
					s.setVelocity(s.getVelocity().multiply(bs));

					PlayerInventory pi = p.getInventory();
					pi.removeItem(new ItemStack(Material.FLINT, 1));
					pi.removeItem(new ItemStack(Material.SULPHUR, 1));
					p.playSound(p.getLocation(), Sound.FIRE, 100, 100);
					p.playSound(p.getLocation(), Sound.FIREWORK_LARGE_BLAST, 100, 100);
					p.playSound(p.getLocation(), Sound.FALL_BIG, 100, 100);
					p.playSound(p.getLocation(), Sound.FIREWORK_BLAST, 1, 1);
					p.updateInventory();
					
					// Three reload sounds follow at 10, 27 and 38 ticks, from about 0.5 to 1.9
					// seconds after the shot.
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() 
					{
					    public void run() 
					    {
					        p.playSound(p.getLocation(), Sound.FIRE_IGNITE, 100, 100);
							p.playSound(p.getLocation(), Sound.PISTON_EXTEND, 50, 50);
					    }
					}, 10);
					
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() 
					{
					    public void run() 
					    {
					        p.playSound(p.getLocation(), Sound.FIRE_IGNITE, 100, 100);
							p.playSound(p.getLocation(), Sound.CLICK, 1000, 1000);
					    }
					}, 27);
					
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() 
					{
					    public void run() 
					    {
					        p.playSound(p.getLocation(), Sound.FIRE_IGNITE, 100, 100);
							p.playSound(p.getLocation(), Sound.PISTON_RETRACT, 50, 50);
					    }
					}, 38);

				} else {

					Bukkit.getServer().getPluginManager().callEvent(new PlayerEmptyForAmmoEvent(e.getPlayer()));

				}

			}

		} else if (gn.equalsIgnoreCase("Igniter")) {

			if (p.hasPermission("xguns.igniter")) {

				if (e.getPlayer().getInventory().contains(Material.BLAZE_POWDER)) {

					Snowball s = p.launchProjectile(Snowball.class);
					s.setFireTicks(1200);
					s.setVelocity(s.getVelocity().multiply(bs));

					PlayerInventory pi = p.getInventory();
					pi.removeItem(new ItemStack(Material.BLAZE_POWDER, 1));
					p.playSound(p.getLocation(), Sound.FIRE, 100, 100);
					p.playSound(p.getLocation(), Sound.FIRE, 1, 1);
					p.updateInventory();

				} else {

					Bukkit.getServer().getPluginManager().callEvent(new PlayerEmptyForAmmoEvent(e.getPlayer()));

				}

			}

		} else if (gn.equalsIgnoreCase("RPG")) {
			
			if (p.hasPermission("xguns.rpg")) {

				if (e.getPlayer().getInventory().contains(Material.TNT)) {

					// The RPG fires a fireball rather than a snowball, and setIsIncendiary makes
					// its explosion start fires.
					Fireball s = p.launchProjectile(Fireball.class);
					s.setVelocity(s.getVelocity().multiply(bs));
					s.setIsIncendiary(true);

					PlayerInventory pi = p.getInventory();
					pi.removeItem(new ItemStack(Material.TNT, 1));
					p.playSound(p.getLocation(), Sound.EXPLODE, 100, 100);
					p.playSound(p.getLocation(), Sound.FIRE, 1, 1);
					p.updateInventory();
					
					// Reload sounds play at 10, 30 and 48 ticks, the last about 2.4 seconds after
					// the shot.
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() 
					{
					    public void run() 
					    {
					        p.playSound(p.getLocation(), Sound.DIG_SNOW, 100, 100);
					    }
					}, 10);
					
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() 
					{
					    public void run() 
					    {
					        p.playSound(p.getLocation(), Sound.IRONGOLEM_THROW, 1000, 1000);
					    }
					}, 30);
					
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() 
					{
					    public void run() 
					    {
					        p.playSound(p.getLocation(), Sound.SHEEP_SHEAR, 1, 50);
					    }
					}, 48);

				} else {

					Bukkit.getServer().getPluginManager().callEvent(new PlayerEmptyForAmmoEvent(e.getPlayer()));

				}

			}

		} else if (gn.equalsIgnoreCase("M16")) {

			if (p.hasPermission("xguns.m16")) {

				// Flint is checked here and again before each of the two delayed shots, so a burst
				// takes up to three flint and stops when the flint runs out.
				if (e.getPlayer().getInventory().contains(Material.FLINT)) {

					Snowball s = p.launchProjectile(Snowball.class);
					s.setVelocity(s.getVelocity().multiply(bs));

					PlayerInventory pi = p.getInventory();
					pi.removeItem(new ItemStack(Material.FLINT, 1));
					p.playSound(p.getLocation(), Sound.FIREWORK_BLAST, 1, 1);
					p.updateInventory();
					
					// The second and third rounds go out 3 and 6 ticks after the first, each
					// reading the player's inventory at that moment.
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() 
					{
					    public void run() 
					    {
					        // Returning here skips only this round; the sound tasks below are
					        // already queued and still play.
					        if(!p.getInventory().contains(Material.FLINT)) return;
					        Snowball s = p.launchProjectile(Snowball.class);
							s.setVelocity(s.getVelocity().multiply(bs));

							PlayerInventory pi = p.getInventory();
							pi.removeItem(new ItemStack(Material.FLINT, 1));
							p.playSound(p.getLocation(), Sound.FIREWORK_BLAST, 1, 1);
							p.updateInventory();
					    }
					}, 3);
					
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() 
					{
					    public void run() 
					    {
					        if(!p.getInventory().contains(Material.FLINT)) return;
					        Snowball s = p.launchProjectile(Snowball.class);
							s.setVelocity(s.getVelocity().multiply(bs));

							PlayerInventory pi = p.getInventory();
							pi.removeItem(new ItemStack(Material.FLINT, 1));
							p.playSound(p.getLocation(), Sound.FIREWORK_BLAST, 1, 1);
							p.updateInventory();
					    }
					}, 6);
					
					// Reload sounds play at 10, 14 and 19 ticks, after the last burst round at 6.
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() 
					{
					    public void run() 
					    {
					        p.playSound(p.getLocation(), Sound.FIRE_IGNITE, 100, 100);
							p.playSound(p.getLocation(), Sound.PISTON_EXTEND, 50, 50);
					    }
					}, 10);
					
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() 
					{
					    public void run() 
					    {
					        p.playSound(p.getLocation(), Sound.FIRE_IGNITE, 100, 100);
							p.playSound(p.getLocation(), Sound.CLICK, 1000, 1000);
					    }
					}, 14);
					
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() 
					{
					    public void run() 
					    {
					        p.playSound(p.getLocation(), Sound.FIRE_IGNITE, 100, 100);
							p.playSound(p.getLocation(), Sound.PISTON_RETRACT, 50, 50);
					    }
					}, 19);

				} else {

					// This fires only when the first round finds no flint; a burst cut short by a
					// delayed round raises no event.
					Bukkit.getServer().getPluginManager().callEvent(new PlayerEmptyForAmmoEvent(e.getPlayer()));

				}

			}

		} else {

			// This is reached when the display name matches none of the six gun names.
			p.sendMessage(xGuns+pec1+manager.getConfig().getString("NotAGun"));

		}

	}

}
