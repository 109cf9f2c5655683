/*
 * Answers the iguns command for players only, choosing what to do by how many arguments were
 * given. No arguments prints a version line. One argument runs reload, lists guns, asks for a gun
 * name, prints help, or else sends the configured invalid-command text. Two arguments of the form
 * "gun <name>" build a stick whose display name and lore come from fixed text plus numbers read
 * from the manager's config, then add it to the player's inventory. Three or four arguments
 * produce no reply.
 */
package me.ove.bukkit.iGuns.Commands;

import java.util.ArrayList;

import me.ove.bukkit.iGuns.iGunsManager;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class iGunsCommands implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd,String commandLabel, String[] args) {
		// Text appended after this prefix stays gold until another colour code follows it.
		String prefix = ChatColor.GOLD + "[iGuns] ";
		iGunsManager manager = iGunsManager.getInstance();
		// The config is fetched once per command for the chat lookups; the reload branch and the
		// two-argument branch also call manager.getConfig() directly.
		FileConfiguration config = manager.getConfig();

		// Only the iguns command is handled; any other command name falls through and returns true
		// with no output.
		if (cmd.getName().equalsIgnoreCase("iguns")) {
			// Every branch below talks to the sender as a Player and the gun branch fills an
			// inventory, so console senders stop here.
			if (!(sender instanceof Player)) {
				// Console output gets no prefix or colour.
				sender.sendMessage("This command can only be run by a player.");
				// Returning true stops Bukkit from printing the command's usage text; the final
				// return does the same for every path.
				return true;
			}
			// The cast is reached only for Player senders because of the check above.
			Player player = (Player)sender;
			// Dispatch is by argument count alone; five or more arguments fall through without any
			// reply.
			if (args.length == 0) {
				// Needs no permission.
				player.sendMessage(prefix + ChatColor.RED + "V1.2 BETA" + ChatColor.GOLD + " Coded By:" + ChatColor.GRAY + " GunSmith" + ChatColor.GOLD + "!");
				player.sendMessage(prefix + "Do " + ChatColor.RED + "/iGuns Help" + ChatColor.GOLD + "For more information.");
			}else if (args.length == 1) {
				// The subcommand tests are separate ifs, not an else-if chain. At most one can
				// match because the names differ, and the trailing else-if is attached to the help
				// test alone.
				if (args[0].equalsIgnoreCase("reload")) {
					if (player.hasPermission("iguns.reload")) {
						// The config is reloaded before the data, and "Reloaded!" is sent only
						// after both calls return.
						player.sendMessage(ChatColor.GRAY + "Reloading. . .");manager.reloadConfig();manager.reloadData();player.sendMessage(ChatColor.GREEN + "Reloaded!");
					}else {player.sendMessage(prefix + ChatColor.RED + manager.getConfig().getString("Chat.PermDeniedCommand"));}
				}if (args[0].equalsIgnoreCase("guns")) {
					// The denial text here is fixed, while reload takes its denial text from
					// Chat.PermDeniedCommand.
					if (player.hasPermission("iguns.guns")) {
						player.sendMessage(prefix + "GunList:");player.sendMessage(prefix + "To spawn a gun do: " + ChatColor.RED + "/iGuns Gun <GunName>");player.sendMessage(ChatColor.RED + "DesertEagle" + ChatColor.GOLD + " -- Handgun");player.sendMessage(ChatColor.RED + "G18" + ChatColor.GOLD + " -- Machine Pistol");player.sendMessage(ChatColor.RED + "M16" + ChatColor.GOLD + " -- Assault Rifle");player.sendMessage(ChatColor.RED + "Spas12" + ChatColor.GOLD + " -- Shotgun");player.sendMessage(ChatColor.RED + "L96A1" + ChatColor.GOLD + " -- Sniper");player.sendMessage(ChatColor.RED + "RPD" + ChatColor.GOLD + " -- Light Machine Gun");player.sendMessage(ChatColor.RED + "RPG" + ChatColor.GOLD + " -- Rocket Launcher");player.sendMessage(ChatColor.RED + "Flamethrower" + ChatColor.GOLD + " -- Flamethrower");
					}else {player.sendMessage(prefix + ChatColor.RED + "You do not have access to that command.");}
				}if (args[0].equalsIgnoreCase("gun")) {
					// A bare "gun" needs no permission. The spawn permission is checked only when
					// a name is given.
					player.sendMessage(prefix + ChatColor.RED + config.getString("Chat.PleaseSpecifyAGunName"));
				}if (args[0].equalsIgnoreCase("help")) {
					// Help needs no permission and prints every line whatever the player holds.
					// Each description after " -- " is empty.
					player.sendMessage(ChatColor.BOLD + prefix + "Help");player.sendMessage(ChatColor.RED + "/iGuns Guns" + ChatColor.WHITE + " -- ");player.sendMessage(ChatColor.RED + "/iGuns Gun <GunName>" + ChatColor.WHITE + " -- ");player.sendMessage(ChatColor.RED + "/iGuns Reload" + ChatColor.WHITE + " -- ");player.sendMessage(ChatColor.RED + "/iGuns <GunName> <Damage/Ticks> <>" + ChatColor.WHITE + " -- ");player.sendMessage(ChatColor.RED + "/iGuns ??" + ChatColor.WHITE + " -- ");
				}else if (!args[0].equalsIgnoreCase("help") && !args[0].equalsIgnoreCase("gun") && !args[0].equalsIgnoreCase("guns") && !args[0].equalsIgnoreCase("reload")) {
					// getString returns null for a missing path, which concatenates as the text
					// "null".
					player.sendMessage(prefix + ChatColor.WHITE + config.getString("Chat.InvalidCommand"));
				}
			}else if (args.length == 2){
				// With two arguments, only "gun" is accepted as the first word. Any other word
				// gets the invalid-command text.
				if (args[0].equalsIgnoreCase("gun")) {
					// Upper-casing matters only for the config path. Every branch below compares
					// ignoring case, so "DESERTEAGLE" still matches "DesertEagle".
					String gunName = args[1].toUpperCase();
					// The spawn permission is checked before the gun name, so a player without it
					// gets the denial text even for an unknown name.
					if (player.hasPermission("iguns.spawn")) {
						// The config path uses the upper-cased name, e.g. "m16" looks up Guns.M16.
						// The three listed names are accepted even without that section.
						if (manager.getConfig().contains("Guns." + gunName) || args[1].equalsIgnoreCase("deserteagle") || args[1].equalsIgnoreCase("flamethrower") || args[1].equalsIgnoreCase("spas12")) {
							// The confirmation is sent before the item is built or added.
							player.sendMessage(ChatColor.GREEN + "Weapon Added!");
							// Every gun is a plain stick; only the display name and lore set below
							// tell them apart.
							ItemStack item = new ItemStack(Material.STICK);ItemMeta meta = item.getItemMeta();ArrayList<String> lore = new ArrayList<String>();
							// gunName is upper-cased, but equalsIgnoreCase still matches the
							// mixed-case spelling. getInt yields 0 for a missing key, so an absent
							// setting shows as 0 in the lore.
							if (gunName.equalsIgnoreCase("DesertEagle")) {
								// The display name contains a space, so it differs from the
								// argument spelling. Listeners that match by display name must use
								// "Desert Eagle" in yellow.
								meta.setDisplayName(ChatColor.YELLOW + "Desert Eagle");lore.add(ChatColor.BOLD + "Handgun (Semi Automatic)");lore.add(ChatColor.RED + "Ticks Between Each Shot: " + ChatColor.WHITE + manager.getConfig().getInt("Guns.DesertEagle.TicksBetweenEachShot"));lore.add(ChatColor.RED + "Damage: " + ChatColor.WHITE + manager.getConfig().getInt("Guns.DesertEagle.Damage"));
							}if (gunName.equalsIgnoreCase("Flamethrower")) {
								// The display name is yellow "Flamethrower", the exact name the
								// Flamethrower listener compares against.
								meta.setDisplayName(ChatColor.YELLOW + "Flamethrower");lore.add(ChatColor.BOLD + "Flamethrower (Fully Automatic)");lore.add(ChatColor.RED + "Ticks Between Each Shot: " + ChatColor.WHITE + manager.getConfig().getInt("Guns.Flamethrower.TicksBetweenEachShot"));lore.add(ChatColor.RED + "Damage: " + ChatColor.WHITE + manager.getConfig().getInt("Guns.Flamethrower.Damage"));
							}if (gunName.equalsIgnoreCase("G18")) {
								// The lore label says "Shot", but the number is read from the
								// TicksBetweenEachBurst key.
								meta.setDisplayName(ChatColor.YELLOW + "G18");lore.add(ChatColor.BOLD + "Machine Pistol (Fully Automatic)");lore.add(ChatColor.RED + "Ticks Between Each Shot: " + ChatColor.WHITE + manager.getConfig().getInt("Guns.G18.TicksBetweenEachBurst"));lore.add(ChatColor.RED + "Damage: " + ChatColor.WHITE + manager.getConfig().getInt("Guns.G18.Damage"));
							}if (gunName.equalsIgnoreCase("L96A1")) {
								meta.setDisplayName(ChatColor.YELLOW + "L96A1");lore.add(ChatColor.BOLD + "Sniper Rifle (Semi Automatic)");lore.add(ChatColor.RED + "Ticks Between Each Shot: " + ChatColor.WHITE + manager.getConfig().getInt("Guns.L96A1.TicksBetweenEachShot"));lore.add(ChatColor.RED + "Damage: " + ChatColor.WHITE + manager.getConfig().getInt("Guns.L96A1.Damage"));
							}if (gunName.equalsIgnoreCase("M16")) {
								// Only the M16 lore reads TicksBetweenEachBurst under a matching
								// "Burst" label.
								meta.setDisplayName(ChatColor.YELLOW + "M16");lore.add(ChatColor.BOLD + "Assault Rifle (3 Round Burst)");lore.add(ChatColor.RED + "Ticks Between Each Burst: " + ChatColor.WHITE + manager.getConfig().getInt("Guns.M16.TicksBetweenEachBurst"));lore.add(ChatColor.RED + "Damage: " + ChatColor.WHITE + manager.getConfig().getInt("Guns.M16.Damage"));
							}if (gunName.equalsIgnoreCase("RPD")) {
								// The label says "Burst", but the number is read from the
								// TicksBetweenEachShot key.
								meta.setDisplayName(ChatColor.YELLOW + "RPD");lore.add(ChatColor.BOLD + "Light Machine Gun (Fully Automatic)");lore.add(ChatColor.RED + "Ticks Between Each Burst: " + ChatColor.WHITE + manager.getConfig().getInt("Guns.RPD.TicksBetweenEachShot"));lore.add(ChatColor.RED + "Damage: " + ChatColor.WHITE + manager.getConfig().getInt("Guns.RPD.Damage"));
							}if (gunName.equalsIgnoreCase("RPG")) {
								// The RPG gets three stat lines instead of two. Its damage is read
								// from DamageIfDerectHit, spelled exactly as in the config.
								meta.setDisplayName(ChatColor.YELLOW + "RPG");lore.add(ChatColor.BOLD + "Rocket Launcher");lore.add(ChatColor.RED + "Ticks Between Each Burst: " + ChatColor.WHITE + manager.getConfig().getInt("Guns.RPG.TicksBetweenEachShot"));lore.add(ChatColor.RED + "Explotion Power: " + ChatColor.WHITE + manager.getConfig().getInt("Guns.RPG.ExplotionPower"));lore.add(ChatColor.RED + "Damage: " + ChatColor.WHITE + manager.getConfig().getInt("Guns.RPG.DamageIfDerectHit"));
							}if (args[1].equalsIgnoreCase("Spas12")) {
								// This test uses args[1] rather than gunName, which gives the same
								// result under equalsIgnoreCase. The display name again contains a
								// space: "Spas 12".
								meta.setDisplayName(ChatColor.YELLOW + "Spas 12");lore.add(ChatColor.BOLD + "Shotgun (8 Pellets)");lore.add(ChatColor.RED + "Ticks Between Each Burst: " + ChatColor.WHITE + manager.getConfig().getInt("Guns.Spas12.TicksBetweenEachShot"));lore.add(ChatColor.RED + "Damage Per Pellet: " + ChatColor.WHITE + manager.getConfig().getInt("Guns.Spas12.DamagePerPellet"));
							}meta.setLore(lore);
							// getItemMeta hands back a copy, so the name and lore reach the stick
							// only through this call.
							item.setItemMeta(meta);
							// addItem returns whatever did not fit in the inventory. That
							// remainder is not used here.
							player.getInventory().addItem(item);
						}else {player.sendMessage(prefix + ChatColor.WHITE + config.getString("Chat.GunNotFound"));}
					}else {player.sendMessage(prefix + ChatColor.WHITE + config.getString("Chat.PermDeniedCommand"));}
				}else {player.sendMessage(prefix + ChatColor.WHITE + config.getString("Chat.InvalidCommand"));}
			}else if (args.length == 3) {
				
			}else if (args.length == 4) {
				// Each of the eight gun-name branches has an empty body. Every four-argument
				// command therefore reaches the final return true with no message.
				if (args[0].equalsIgnoreCase("DesertEagle")) {
					
				}else if (args[0].equalsIgnoreCase("G18")) {

				}else if (args[0].equalsIgnoreCase("M16")) {
					
				}else if (args[0].equalsIgnoreCase("Flamethrower")) {
					
				}else if (args[0].equalsIgnoreCase("Spas12")) {
					
				}else if (args[0].equalsIgnoreCase("RPD")) {
					
				}else if (args[0].equalsIgnoreCase("RPG")) {

				}else if (args[0].equalsIgnoreCase("L96A1")) {
					
				}
			}
		}return true;
	}
}
