// Stand-in for the Bukkit server API, not the real server: only what the plug-ins call.
package org.bukkit.entity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

/** An op holds every permission; anyone else only the nodes granted. */
public class Player extends Entity implements CommandSender {
	private final String name;
	private final boolean op;
	private final Set<String> permissions = new HashSet<String>();
	private final PlayerInventory inventory = new PlayerInventory();
	private final Map<PotionEffectType, PotionEffect> effects = new HashMap<PotionEffectType, PotionEffect>();
	private final Vector facing = new Vector(1, 0, 0);
	private double health = 20;

	public Player(String name, boolean op, Iterable<String> permissions, Location location) {
		this.name = name;
		this.op = op;
		for (String node : permissions) {
			this.permissions.add(node.toLowerCase());
		}
		teleport(location);
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String node) {
		return op || permissions.contains(node.toLowerCase());
	}

	private void show(String what, String line) {
		Bukkit.getServer().print("[" + what + " to " + name + "] " + line);
	}

	public void sendMessage(String message) {
		show("chat", message);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		show("sound", sound + " volume " + volume + " pitch " + pitch);
	}

	public void playEffect(Location location, Effect effect, int data) {
		show("effect", effect + " at " + location);
	}

	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		show("potion", "added " + effect.getType() + " for " + effect.getDuration() + " ticks, amplifier " + effect.getAmplifier());
		return true;
	}

	public boolean hasPotionEffect(PotionEffectType type) {
		return effects.containsKey(type);
	}

	public void removePotionEffect(PotionEffectType type) {
		if (effects.remove(type) != null) {
			show("potion", "removed " + type);
		}
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	/**
	 * Empty here; the real method resends the inventory to the player's client.
	 */
	public void updateInventory() {
	}

	public boolean performCommand(String command) {
		return Bukkit.getServer().dispatchCommand(this, command);
	}

	/** Starts at the eyes, with the facing as its velocity. */
	public <T extends Projectile> T launchProjectile(Class<? extends T> type) {
		T p;
		try {
			p = type.newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
		p.setShooter(this);
		p.teleport(getLocation().add(new Vector(0, 1.62, 0)));
		// Velocity is always the fixed facing (1, 0, 0), wherever the player looks, unlike the
		// real server.
		p.setVelocity(facing);
		getWorld().launch(p);
		return p;
	}

	public double getHealth() {
		return health;
	}

	/**
	 * Only lowers health, floored at 0; the real damage also fires a damage event and counts
	 * armour.
	 */
	public void damage(double amount) {
		health = Math.max(0, health - amount);
	}
}
