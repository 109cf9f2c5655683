// The stand-in server's console, not the real server's: "java -jar server.jar <plug-in jar>..." starts
// a server in the current folder with those plug-ins, and each line read is one act of a player.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class Console implements CommandSender {
	private final Server server;
	private final Map<String, Block> signs = new HashMap<String, Block>();

	public Console(Server server) {
		this.server = server;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), System.out);
		for (String jar : args) {
			server.load(new URLClassLoader(new URL[] { new File(jar).toURI().toURL() }, Console.class.getClassLoader()));
		}
		Console console = new Console(server);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				console.act(line);
			} catch (RuntimeException e) {
				server.print("[console] could not do \"" + line + "\": " + e);
			}
		}
		server.stop();
	}

	public void sendMessage(String message) {
		server.print("[chat to console] " + message);
	}

	/**
	 * op NAME | join NAME [PERMISSION...] | console /COMMAND | NAME /COMMAND | give NAME MATERIAL [AMOUNT] [DISPLAY NAME] |
	 * NAME hold SLOT | NAME inv | NAME right|left air|block | NAME right sign | NAME throw | NAME hit NAME2 | NAME land |
	 * NAME sign LINE1 | LINE2 | tick [N]
	 */
	public void act(String line) {
		String[] w = line.trim().split(" +", 3);
		String rest = line.trim().substring(w[0].length()).trim();
		List<String> words = Arrays.asList(line.trim().split(" +"));
		if (w[0].equals("op") || w[0].equals("join")) {
			server.join(w[1], w[0].equals("op"), words.subList(2, words.size()));
		} else if (w[0].equals("console")) {
			server.dispatchCommand(this, rest.substring(1));
		} else if (w[0].equals("tick")) {
			for (int n = w.length > 1 ? Integer.parseInt(w[1]) : 1; n > 0; n--) {
				server.tick();
			}
		} else if (w[0].equals("give")) {
			String[] g = line.trim().split(" +", 5);
			ItemStack item = new ItemStack(Material.valueOf(g[2].toUpperCase()), g.length > 3 ? Integer.parseInt(g[3]) : 1);
			if (g.length > 4) {
				item.getItemMeta().setDisplayName(g[4].replace('&', '\u00a7'));
			}
			server.getPlayer(g[1]).getInventory().addItem(item);
		} else {
			player(server.getPlayer(w[0]), w[1], w.length > 2 ? w[2] : "", rest);
		}
		server.report();
	}

	private void player(Player p, String verb, String what, String rest) {
		if (rest.startsWith("/")) {
			server.dispatchCommand(p, rest.substring(1));
		} else if (verb.equals("hold")) {
			p.getInventory().setHeldItemSlot(Integer.parseInt(what));
		} else if (verb.equals("inv")) {
			ItemStack[] slots = p.getInventory().getContents();
			for (int i = 0; i < slots.length; i++) {
				if (slots[i] != null) {
					server.print("[inv " + p.getName() + "] " + i + ": " + slots[i]);
				}
			}
		} else if (what.equals("sign")) {
			server.interact(p, Action.RIGHT_CLICK_BLOCK, signs.get(p.getName()));
		} else if (verb.equals("right") || verb.equals("left")) {
			server.interact(p, Action.valueOf(verb.toUpperCase() + "_CLICK_" + what.toUpperCase()),
					what.equals("block") ? new Block(new BlockState()) : null);
		} else if (verb.equals("throw")) {
			if (p.getItemInHand().getType() == Material.EGG) {
				p.getInventory().removeItem(new ItemStack(Material.EGG, 1));
				p.launchProjectile(Egg.class);
			}
		} else if (verb.equals("hit") || verb.equals("land")) {
			server.hit(p, verb.equals("hit") ? server.getPlayer(what) : null);
		} else if (verb.equals("sign")) {
			String[] lines = Arrays.copyOf(what.split(" ?\\| ?", -1), 4);
			for (int i = 0; i < 4; i++) {
				lines[i] = lines[i] == null ? "" : lines[i];
			}
			signs.put(p.getName(), server.writeSign(p, lines));
		}
	}
}
