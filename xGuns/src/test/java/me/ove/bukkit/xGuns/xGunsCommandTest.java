/*
 * JUnit 5 tests for the xGuns plugin's commands, gun items and gun signs, driven through a Host
 * built on a fresh temporary directory. Each test feeds Host script lines such as "join A perm",
 * "op A", "A /xguns ..." or "A right sign", and checks the transcript string that act returns.
 * Some tests use exact equality to prove that nothing beyond the expected messages was sent.
 */
package me.ove.bukkit.xGuns;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class xGunsCommandTest {
	/**
	 * Both constants end in a newline so they can be joined into an exact multi-message
	 * transcript, as in the denied-then-usage check below.
	 */
	static final String DENIED = "&9[xGuns] &f&7You do not have permission to do that!\n";
	static final String USAGE = "/xguns [help|guns|kits|reload|gun <gun>|kit <kit>|info <gun>]\n";
	/**
	 * JUnit injects a new directory for each test, so config edits and inventories never carry
	 * over between tests.
	 */
	@TempDir
	File dir;
	Host h;

	@BeforeEach
	void start() throws Exception {
		// Host is built before every test, so each one starts from freshly generated plugin files.
		h = new Host(dir);
	}

	@Test
	void startsWithItsFilesAndStops() {
		assertTrue(h.act().contains("[INFO] [xGuns] v1.0 Enabled!"));
		assertTrue(h.config.exists());
		assertTrue(new File(dir, "plugins/xGuns/data.yml").exists());
		h.server.stop();
		assertTrue(h.act().contains("[INFO] [xGuns] v1.0 Disabled!"));
	}

	@Test
	void bannerWithTheConfigVersion() throws Exception {
		// The version is read from the config only after a reload, so the banner printing 2.5
		// proves it is not hardcoded. The mixed-case "/xGuns" still reaches the same command.
		h.edit("Version: '1.0'", "Version: '2.5'");
		assertTrue(h.act("op A", "A /xguns reload", "A /xGuns").contains("[chat to A] &9[xGuns] &fVersion &92.5&f Coded by"));
		assertTrue(h.act("console /xguns").contains("[chat to console] &9[xGuns] &f&cThis plugin is for in-game players only!"));
	}

	@Test
	void helpShowsReloadOnlyToWhoMayReload() {
		String help = h.act("join A xguns.help", "A /xguns help");
		assertTrue(help.contains("&9/xGuns Info <Gun Name>&f - Gives You Info About A Gun."));
		assertFalse(help.contains("/xGuns Reload"));
		assertTrue(h.act("join B xguns.help xguns.reload", "B /xguns help").contains("&9/xGuns Reload&f - Reload The .yml Files."));
	}

	@Test
	void listsAndReloadAreDeniedWithTheUsageLine() {
		h.act("join A");
		for (String sub : new String[] { "help", "guns", "kits", "reload" }) {
			// Exact equality shows each restricted subcommand sends only the denial and then the
			// usage line. The third argument names the failing subcommand.
			assertEquals("[chat to A] " + DENIED + "[chat to A] " + USAGE, h.act("A /xguns " + sub), sub);
		}
		assertTrue(h.act("join B xguns.guns", "B /xguns guns").contains("[chat to B] &9# Springfield&f - Gunpowder & Flint"));
		assertTrue(h.act("join C xguns.kits", "C /xguns kits").contains("[chat to C] &9# Igniter&f - Gives you a Igniter and some ammo."));
	}

	@Test
	void reloadReadsTheEditedConfig() throws Exception {
		h.edit("That is not a gun!", "No gun, that.");
		assertTrue(h.act("op A", "A /xguns reload").contains("[chat to A] &9[xGuns] &fAll yml files successfully reloaded!"));
		// Right-clicking air with a melon stem that is not a configured gun shows the edited text,
		// so the message comes from the reloaded config.
		assertTrue(h.act("give A melon_stem 1 Stem", "A right air").contains("[chat to A] &a[xGuns] &f&7No gun, that."));
	}

	@Test
	void promptsForANameAndRejectsUnknownSubcommands() {
		h.act("join A");
		assertEquals("[chat to A] &9[xGuns] &f&7Please specify a gun name.\n[chat to A] " + USAGE, h.act("A /xguns gun"));
		assertTrue(h.act("A /xguns info").contains("Please specify a gun name."));
		assertTrue(h.act("A /xguns kit").contains("Please specify a kit name."));
		assertEquals("[chat to A] &9[xGuns] &f&7Invalid command, do &9/xGuns Help&7 for help.\n[chat to A] " + USAGE, h.act("A /xguns foo"));
	}

	@Test
	void spawnsAGunFromConfig() {
		h.act("join A xguns.spawn", "join B");
		// The lookup ignores case: "cOLT" resolves to the configured name "Colt".
		assertTrue(h.act("A /xguns gun cOLT").contains("[chat to A] &9[xGuns] &fColt successfully added to your inventory."));
		assertTrue(h.act("A inv").contains("0: MELON_STEM x1 \"Colt\" lore [&lSemi-Automatic Handgun, &9Damage: &f6.0, &9Bullet Speed: &f3.0]"));
		assertTrue(h.act("A /xguns gun ak47").contains("[chat to A] &9[xGuns] &f&7ak47 is not a gun.&7"));
		// A plain spawn denial sends no usage line, unlike the list subcommands.
		assertEquals("[chat to B] " + DENIED, h.act("B /xguns gun colt"));
	}

	@Test
	void kitsGiveTheGunAndItsAmmo() {
		h.act("op A");
		// Each pair holds a kit name, in mixed case, and the ammo stack it must leave in the
		// inventory.
		String[][] kits = { { "colt", "FLINT x128" }, { "Shipka", "MELON_SEEDS x192" }, { "IGNITER", "BLAZE_POWDER x128" },
				{ "springfield", "SULPHUR x32" }, { "rpg", "TNT x16" } };
		for (String[] kit : kits) {
			assertTrue(h.act("A /xguns kit " + kit[0]).contains("ammo successfully added"), kit[0]);
			assertTrue(h.act("A inv").contains(kit[1]), kit[0]);
		}
		assertTrue(h.act("A /xguns kit m16").contains("&7m16 is not a gun."));
		h.act("join B xguns.spawn xguns.kit.shipka");
		// B holds xguns.spawn and the shipka kit permission yet is denied the colt kit, so kit
		// rights are checked per kit.
		assertEquals("[chat to B] " + DENIED, h.act("B /xguns kit colt"));
	}

	@Test
	void infoDescribesEachGun() {
		h.act("op A");
		for (String gun : new String[] { "Colt", "Shipka", "Springfield", "Igniter", "RPG", "M16" }) {
			// The title uses the configured capitalisation even though the name is requested in
			// lower case.
			assertTrue(h.act("A /xguns info " + gun.toLowerCase()).contains(" " + gun + " Information "), gun);
		}
		String rpg = h.act("A /xguns info rpg");
		assertTrue(rpg.contains("&9Damage: &f20.0") && rpg.contains("&9Bullet Speed: &f2.0"));
		assertTrue(h.act("A /xguns info ak47").contains("&7ak47 is not a gun."));
		h.act("join B xguns.info.colt");
		assertEquals("[chat to B] " + DENIED, h.act("B /xguns info rpg"));
	}

	@Test
	void gunSigns() {
		h.act("op A");
		String sign = h.act("A sign [Gun] | colt");
		// A valid sign is coloured &1 and invalid ones &4, while the text the player typed stays
		// on the sign.
		assertTrue(sign.contains("[chat to A] &a[xGuns] &f&fGun sign sucsessfully created!\n[sign] &1[Gun] | colt |  | "));
		assertTrue(h.act("A right sign").contains("[chat to A] &9[xGuns] &fColt successfully added to your inventory."));
		assertTrue(h.act("A sign [gun]").contains("Please specify a Gun!\n[sign] &4[Gun] |  |  | "));
		assertTrue(h.act("A sign [Gun] | ak47").contains("Invalid Gun!\n[sign] &4[Gun] | ak47 |  | "));
		// An empty transcript means that after switching to held slot 1, right-clicking the sign
		// sends no message at all.
		assertEquals("", h.act("A hold 1", "A right sign"));
	}
}
