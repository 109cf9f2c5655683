/*
 * Handles the /iguns command for players. With no arguments it prints a version banner. With one
 * argument it runs reload, the gun list, help or a prompt for a gun name. With "gun <name>" it
 * builds a stick item named and described after that gun and puts it in the player's inventory.
 * Every reply for denied permission, an unknown subcommand or a missing gun comes from the Chat
 * keys of the config held by the shared iGunsManager instance. The gun stats shown in the item
 * lore are read from its Guns section at the moment the command runs, and console senders are
 * turned away before any argument is read.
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

	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		// Prefix put in front of most replies; the reload messages, the two lists and the spawn
		// confirmation are sent without it.
		String ig = ChatColor.GOLD + "[iGuns] ";
		iGunsManager settings = iGunsManager.getInstance();
		FileConfiguration gc = settings.getConfig();

		// p is null for the console, but it is only used after the Player check below, so the null
		// never reaches a call.
		Player p = sender instanceof Player ? (Player) sender : null;

		// Any other command name routed to this executor skips all handling and still returns
		// true.
		if (cmd.getName().equalsIgnoreCase("iguns")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage("This command can only be run by a player.");
				return true;
			} else {

				// Example: "/iguns" alone shows the version line and a pointer to the help
				// subcommand, with no permission needed.
				if (args.length == 0) {
					p.sendMessage(ig + ChatColor.RED + "V1.2" + ChatColor.GOLD
							+ " Coded By:" + ChatColor.GRAY + " ExampleDev"
							+ ChatColor.GOLD + "!");

					p.sendMessage(ig + "Do " + ChatColor.RED + "/iGuns Help"
							+ ChatColor.GOLD + " For more information.");
				} else if (args.length == 1) {
					// The one-word checks are separate ifs rather than one chain, so each compares
					// args[0] on its own; at most one matches because the words differ.
					if (args[0].equalsIgnoreCase("reload")) {
						if (p.hasPermission("iguns.reload")) {
							p.sendMessage(ChatColor.GRAY + "Reloading. . .");
							// The config is reloaded before the data, and "Reloaded!" is only sent
							// after both calls return.
							settings.reloadConfig();
							settings.reloadData();
							p.sendMessage(ChatColor.GREEN + "Reloaded!");
						} else {

							p.sendMessage(ig
									+ ChatColor.RED
									+ settings
											.getConfig()
											.getString("Chat.PermDeniedCommand"));
						}

					}
					// The list below is fixed text and does not read the Guns section, so guns
					// added to or removed from the config do not change it.
					if (args[0].equalsIgnoreCase("guns")) {
						if (p.hasPermission("iguns.guns")) {
							p.sendMessage(ChatColor.BOLD + " -- "
									+ ChatColor.GOLD + "[iGuns Gunlist]"
									+ ChatColor.RESET + " -- ");

							p.sendMessage(ChatColor.RED + "DesertEagle"
									+ ChatColor.WHITE + " -- Handgun");

							p.sendMessage(ChatColor.RED + "G18"
									+ ChatColor.WHITE + " -- Machine Pistol");

							p.sendMessage(ChatColor.RED + "M16"
									+ ChatColor.WHITE + " -- Assault Rifle");

							p.sendMessage(ChatColor.RED + "Spas12"
									+ ChatColor.WHITE + " -- Shotgun");
							p.sendMessage(ChatColor.RED + "L96A1"
									+ ChatColor.WHITE + " -- Sniper");
							p.sendMessage(ChatColor.RED + "RPD"
									+ ChatColor.WHITE + " -- Light Machine Gun");
							p.sendMessage(ChatColor.RED + "RPG"
									+ ChatColor.WHITE + " -- Rocket Launcher");
							p.sendMessage(ChatColor.RED + "Flamethrower"
									+ ChatColor.WHITE + " -- Flamethrower");

						} else {
							p.sendMessage(ig
									+ ChatColor.WHITE
									+ gc.getString("Chat.PermDeniedCommand"));
						}

					}
					if (args[0].equalsIgnoreCase("gun")) {

						// Sent without a permission check; the spawn permission is only tested
						// once a gun name is given.
						p.sendMessage(ig + ChatColor.RED
								+ gc.getString("Chat.PleaseSpecifyAGunName"));

					}
					if (args[0].equalsIgnoreCase("help")) {
						// Each help line is shown only if the player holds the permission that the
						// listed subcommand itself checks, so the help matches what the player may
						// run.
						if (p.hasPermission("iguns.help")) {
							p.sendMessage(ChatColor.BOLD + " -- "
									+ ChatColor.GOLD + "[iGuns Help]"
									+ ChatColor.RESET + " -- ");
							p.sendMessage(ChatColor.RED + "/iGuns Help"
									+ ChatColor.WHITE
									+ " -- Displays this message.");
							if (p.hasPermission("iguns.guns")) {
								p.sendMessage(ChatColor.RED + "/iGuns Guns"
										+ ChatColor.WHITE
										+ " -- Displays a list naming all the guns.");
							}

							if (p.hasPermission("iguns.spawn")) {
								p.sendMessage(ChatColor.RED
										+ "/iGuns Gun <GunName>"
										+ ChatColor.WHITE + " -- Spawn in a gun.");
							}
							if (p.hasPermission("iguns.reload")) {
								p.sendMessage(ChatColor.RED + "/iGuns Reload"
										+ ChatColor.WHITE
										+ " -- Reload the configuration file.");
							}
						} else {
							p.sendMessage(ig
									+ ChatColor.WHITE
									+ gc.getString("Chat.PermDeniedCommand"));
						}

					} else if (!args[0].equalsIgnoreCase("help")
							&& !args[0].equalsIgnoreCase("gun")
							&& !args[0].equalsIgnoreCase("guns")
							&& !args[0].equalsIgnoreCase("reload")) {
						// Reached only when the single word is none of help, gun, guns or reload;
						// this branch hangs off the help check, so the other three words have to
						// be excluded explicitly.
						p.sendMessage(ig + ChatColor.WHITE
								+ gc.getString("Chat.InvalidCommand"));
					}
				} else if (args.length == 2) {
					if (args[0].equalsIgnoreCase("gun")) {
						// Upper-cased to build the config path, so "m16" or "rpd" finds "Guns.M16"
						// or "Guns.RPD"; the path lookup itself is case-sensitive.
						String arg1 = args[1].toUpperCase();
						if (p.hasPermission("iguns.spawn")) {
							// Config sections of mixed-case gun names are matched by name instead
							if (settings.getConfig().contains(
									"Guns." + arg1)
									|| args[1].equalsIgnoreCase("deserteagle")
									|| args[1]
											.equalsIgnoreCase("flamethrower")
									|| args[1].equalsIgnoreCase("spas12")) {

								// The confirmation goes out before the item is built and given.
								p.sendMessage(ChatColor.GREEN
										+ "Weapon Added!");

								// A plain stick; in this code only the display name and lore set
								// below mark it as a particular gun.
								ItemStack item = new ItemStack(Material.STICK);

								ItemMeta meta = item.getItemMeta();

								// If the name matched only through some other "Guns." section that
								// none of the branches below handle, the stick keeps its default
								// name and gets an empty lore.
								ArrayList<String> lore = new ArrayList<String>();
								// DE
								if (args[1].equalsIgnoreCase("DesertEagle")) {
									meta.setDisplayName(ChatColor.YELLOW
											+ "Desert Eagle");

									lore.add(ChatColor.BOLD
											+ "Handgun (Semi Automatic)");
									// getInt returns 0 when the key is absent, so a missing
									// setting shows as "Ticks Between Each Shot: 0" rather than
									// failing.
									lore.add(ChatColor.RED
											+ "Ticks Between Each Shot: "
											+ ChatColor.WHITE
											+ settings
													.getConfig()
													.getInt(
															"Guns.DesertEagle.TicksBetweenEachShot"));
									lore.add(ChatColor.RED + "Damage: "
											+ ChatColor.WHITE
											+ settings.getConfig().getInt(
													"Guns.DesertEagle.Damage"));

								}

								// Each gun branch compares the raw argument case-insensitively, so
								// "flamethrower" and "FLAMETHROWER" both land here; the branches
								// are separate ifs, but at most one matches.
								if (args[1].equalsIgnoreCase("Flamethrower")) {
									meta.setDisplayName(ChatColor.YELLOW
											+ "Flamethrower");

									lore.add(ChatColor.BOLD
											+ "Flamethrower (Fully Automatic)");
									lore.add(ChatColor.RED
											+ "Ticks Between Each Shot: "
											+ ChatColor.WHITE
											+ settings
													.getConfig()
													.getInt(
															"Guns.Flamethrower.TicksBetweenEachShot"));
									lore.add(ChatColor.RED + "FireTicks: "
											+ ChatColor.WHITE
											+ settings.getConfig().getInt(
													"Guns.Flamethrower.FireTicks"));
									lore.add(ChatColor.RED + "Damage: "
											+ ChatColor.WHITE
											+ settings.getConfig().getInt(
													"Guns.Flamethrower.Damage"));

								}
								// G18
								if (args[1].equalsIgnoreCase("G18")) {
									meta.setDisplayName(ChatColor.YELLOW + "G18");

									lore.add(ChatColor.BOLD
											+ "Machine Pistol (Fully Automatic)");
									lore.add(ChatColor.RED
											+ "Ticks Between Each Shot: "
											+ ChatColor.WHITE
											+ settings
													.getConfig()
													.getInt(
															"Guns.G18.TicksBetweenEachBurst"));
									lore.add(ChatColor.RED + "Damage: "
											+ ChatColor.WHITE
											+ settings.getConfig().getInt(
													"Guns.G18.Damage"));

								}
								// L96A1
								if (args[1].equalsIgnoreCase("L96A1")) {
									meta.setDisplayName(ChatColor.YELLOW
											+ "L96A1");

									lore.add(ChatColor.BOLD
											+ "Sniper Rifle (Semi Automatic)");
									lore.add(ChatColor.RED
											+ "Ticks Between Each Shot: "
											+ ChatColor.WHITE
											+ settings
													.getConfig()
													.getInt(
															"Guns.L96A1.TicksBetweenEachShot"));
									lore.add(ChatColor.RED + "Damage: "
											+ ChatColor.WHITE
											+ settings.getConfig().getInt(
													"Guns.L96A1.Damage"));

								}
								// M16
								if (args[1].equalsIgnoreCase("M16")) {
									meta.setDisplayName(ChatColor.YELLOW + "M16");

									lore.add(ChatColor.BOLD
											+ "Assault Rifle (3 Round Burst)");
									lore.add(ChatColor.RED
											+ "Ticks Between Each Burst: "
											+ ChatColor.WHITE
											+ settings
													.getConfig()
													.getInt(
															"Guns.M16.TicksBetweenEachBurst"));
									lore.add(ChatColor.RED + "Damage: "
											+ ChatColor.WHITE
											+ settings.getConfig().getInt(
													"Guns.M16.Damage"));

								}
								// RPD
								if (args[1].equalsIgnoreCase("RPD")) {
									meta.setDisplayName(ChatColor.YELLOW + "RPD");

									lore.add(ChatColor.BOLD
											+ "Light Machine Gun (Fully Automatic)");
									lore.add(ChatColor.RED
											+ "Ticks Between Each Burst: "
											+ ChatColor.WHITE
											+ settings
													.getConfig()
													.getInt(
															"Guns.RPD.TicksBetweenEachShot"));
									lore.add(ChatColor.RED + "Damage: "
											+ ChatColor.WHITE
											+ settings.getConfig().getInt(
													"Guns.RPD.Damage"));

								}
								// RPG
								if (args[1].equalsIgnoreCase("RPG")) {
									meta.setDisplayName(ChatColor.YELLOW + "RPG");

									lore.add(ChatColor.BOLD + "Rocket Launcher");
									lore.add(ChatColor.RED
											+ "Ticks Between Each Burst: "
											+ ChatColor.WHITE
											+ settings
													.getConfig()
													.getInt(
															"Guns.RPG.TicksBetweenEachShot"));
									lore.add(ChatColor.RED
											+ "Explotion Power: "
											+ ChatColor.WHITE
											+ settings.getConfig().getInt(
													"Guns.RPG.ExplotionPower"));
									lore.add(ChatColor.RED
											+ "Damage: "
											+ ChatColor.WHITE
											+ settings
													.getConfig()
													.getInt(
															"Guns.RPG.DamageIfDerectHit"));

								}
								// SPAS12
								if (args[1].equalsIgnoreCase("Spas12")) {
									meta.setDisplayName(ChatColor.YELLOW
											+ "Spas 12");

									lore.add(ChatColor.BOLD + "Shotgun (8 Pellets)");
									lore.add(ChatColor.RED
											+ "Ticks Between Each Burst: "
											+ ChatColor.WHITE
											+ settings
													.getConfig()
													.getInt(
															"Guns.Spas12.TicksBetweenEachShot"));
									lore.add(ChatColor.RED
											+ "Damage Per Pellet: "
											+ ChatColor.WHITE
											+ settings.getConfig().getInt(
													"Guns.Spas12.DamagePerPellet"));

								}

								// The ItemMeta from getItemMeta is a copy, so the name and lore
								// only reach the stack once it is set back with setItemMeta.
								meta.setLore(lore);
								item.setItemMeta(meta);
								p.getInventory().addItem(item);

							} else {
								// Reached for names that have no config section and are none of
								// the three mixed-case names.
								p.sendMessage(ig + ChatColor.WHITE
										+ gc.getString("Chat.GunNotFound"));
							}
						} else {
							p.sendMessage(ig
									+ ChatColor.WHITE
									+ gc.getString("Chat.PermDeniedCommand"));
						}

					} else {
						// Two arguments whose first word is anything but gun.
						p.sendMessage(ig + ChatColor.WHITE
								+ gc.getString("Chat.InvalidCommand"));
					}
				} else if (args.length >= 3) {
					// Three or more arguments are always rejected, even when the first word is
					// gun.
					p.sendMessage(ig + ChatColor.WHITE
							+ gc.getString("Chat.InvalidCommand"));
				}
			}
		}
		// Returning true on every path means Bukkit never prints the command's usage text; each
		// failure is reported by the messages above.
		return true;
	}

}
