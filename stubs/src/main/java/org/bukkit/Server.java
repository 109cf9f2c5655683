// Stand-in for the Bukkit server, not the real one: it loads plug-ins and does the host's work
// that the console's acts ask for, and prints as one line all that a player would see or hear.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final File folder;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final World world = new World();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();

	/** A server in that folder (plug-ins keep their files in plugins/), printing to out. */
	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		Bukkit.setServer(this);
		Logger root = Logger.getLogger("");
		for (Handler h : root.getHandlers()) {
			root.removeHandler(h);
		}
		root.addHandler(new Handler() {
			public void publish(LogRecord r) {
				print("[" + r.getLevel() + "] " + r.getMessage() + (r.getThrown() == null ? "" : ": " + r.getThrown()));
			}

			public void flush() {
			}

			public void close() {
			}
		});
	}

	/** One line, colour codes shown with '&'. */
	public void print(String line) {
		out.println(line.replace('\u00a7', '&'));
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** Reads plugin.yml through the loader, builds the main class and enables it. */
	public void load(ClassLoader loader) throws Exception {
		Map<?, ?> yml;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			yml = (Map<?, ?>) new Yaml().load(in);
		}
		Map<?, ?> declared = yml.get("commands") == null ? Collections.emptyMap() : (Map<?, ?>) yml.get("commands");
		for (Map.Entry<?, ?> c : declared.entrySet()) {
			Map<?, ?> about = c.getValue() == null ? Collections.emptyMap() : (Map<?, ?>) c.getValue();
			Object aliases = about.get("aliases");
			String name = c.getKey().toString();
			commands.put(name.toLowerCase(), new PluginCommand(name, (String) about.get("usage"), aliases instanceof List
					? (List<String>) aliases : aliases == null ? Collections.<String>emptyList() : Arrays.asList(aliases.toString())));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main"), true, loader).newInstance();
		plugin.init(new PluginDescriptionFile(String.valueOf(yml.get("version"))), new File(folder, "plugins/" + yml.get("name")));
		plugins.add(plugin);
		plugin.onEnable();
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
		plugins.clear();
	}

	/** "name args": the executor of the command with that name or alias; its usage when it returns false. */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		for (PluginCommand c : commands.values()) {
			if (c.getName().equalsIgnoreCase(words[0]) || c.getAliases().stream().anyMatch(words[0]::equalsIgnoreCase)) {
				if (!c.getExecutor().onCommand(sender, c, words[0], Arrays.copyOfRange(words, 1, words.length))) {
					sender.sendMessage(c.getUsage().replace("<command>", words[0]));
				}
				return true;
			}
		}
		sender.sendMessage("Unknown command.");
		return false;
	}

	Player getPlayer(String name) {
		return players.get(name);
	}

	/** Players stand in a row 3 blocks apart along z, facing x. */
	void join(String name, boolean op, List<String> permissions) {
		Player p = new Player(name, op, permissions, new Location(world, 0, 0, 3 * players.size()));
		players.put(name, p);
		world.getEntities().add(p);
		print("[join] " + name + " at " + p.getLocation());
	}

	/** As in the game, a right-click in the air with an empty hand sends nothing. */
	void interact(Player p, Action action, Block clicked) {
		ItemStack item = p.getItemInHand().getType() == Material.AIR ? null : p.getItemInHand();
		if (item != null || action != Action.RIGHT_CLICK_AIR) {
			pluginManager.callEvent(new PlayerInteractEvent(p, action, item, clicked));
		}
	}

	/** The sign keeps the lines the handlers leave. */
	Block writeSign(Player p, String[] lines) {
		pluginManager.callEvent(new SignChangeEvent(p, lines));
		print("[sign] " + String.join(" | ", lines));
		return new Block(new Sign(lines));
	}

	/** The shooter's last projectile hits the target (null: it lands where it is). */
	void hit(Player shooter, Player target) {
		Projectile p = world.land(shooter);
		if (p == null) {
			print("[" + shooter.getName() + " has no projectile in flight]");
			return;
		}
		if (target == null) {
			print("[land] " + p.getClass().getSimpleName() + " at " + p.getLocation());
			pluginManager.callEvent(new ProjectileHitEvent(p));
			return;
		}
		p.teleport(target.getLocation());
		EntityDamageByEntityEvent damage = new EntityDamageByEntityEvent(p, target, 0);
		pluginManager.callEvent(damage);
		pluginManager.callEvent(new ProjectileHitEvent(p));
		target.damage(damage.getDamage());
		print("[damage] " + target.getName() + " took " + damage.getDamage() + " damage, health " + target.getHealth()
				+ ", fire ticks " + target.getFireTicks());
	}

	void tick() {
		world.tick();
		for (Runnable task : scheduler.nextTick()) {
			try {
				task.run();
			} catch (RuntimeException e) {
				Logger.getLogger("").log(Level.WARNING, "A scheduled task failed", e);
			}
			report();
		}
	}

	void report() {
		world.report();
	}
}
