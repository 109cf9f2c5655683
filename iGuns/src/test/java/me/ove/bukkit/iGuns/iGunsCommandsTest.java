package me.ove.bukkit.iGuns;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class iGunsCommandsTest {
	@TempDir
	File dir;
	Host h;

	@BeforeEach
	void start() throws Exception {
		h = new Host(dir);
	}

	@Test
	void startsWithItsFilesAndStops() {
		// With no acts, the call returns everything printed since start-up, including the enable
		// log line.
		assertTrue(h.act().contains("[INFO] [iGuns] Enabled!"));
		assertTrue(h.config.exists());
		assertTrue(new File(dir, "plugins/iGuns/data.yml").exists());
		// Stopping the server disables the plug-in, and the following act call picks up the
		// disable line.
		h.server.stop();
		assertTrue(h.act().contains("[INFO] [iGuns] Disabled!"));
	}

	@Test
	void bannerForPlayersOnly() {
		assertTrue(h.act("join A", "A /iguns").contains("[chat to A] &6[iGuns] &cV1.2&6 Coded By:"));
		// The console gets the player-only reply instead of the banner.
		assertTrue(h.act("console /iguns").contains("[chat to console] This command can only be run by a player."));
	}

	@Test
	void helpListsTheCommandsThePlayerMayRun() {
		// Help shows only the commands whose permissions A holds, so the spawn and reload lines
		// are left out. B's upper-case command is still recognised and refused.
		String help = h.act("join A iguns.help iguns.guns", "A /iguns help");
		assertTrue(help.contains("/iGuns Guns&f"));
		assertFalse(help.contains("/iGuns Gun <GunName>"));
		assertFalse(help.contains("/iGuns Reload"));
		assertTrue(h.act("join B", "B /IGUNS HELP").contains("[chat to B] &6[iGuns] &fYou do not have permission to do that."));
	}

	@Test
	void gunList() {
		String list = h.act("join A iguns.guns", "A /iguns guns");
		for (String gun : new String[] { "DesertEagle", "G18", "M16", "Spas12", "L96A1", "RPD", "RPG", "Flamethrower" }) {
			assertTrue(list.contains("&c" + gun + "&f -- "), gun);
		}
		assertTrue(h.act("join B", "B /iguns guns").contains("[chat to B] &6[iGuns] &fYou do not have permission"));
	}

	@Test
	void gunWithoutNameAsksForOne() {
		// A holds no permissions, yet still gets the missing-name reply, so that reply comes
		// before any permission check.
		assertTrue(h.act("join A", "A /iguns gun").contains("[chat to A] &6[iGuns] &cPlease specify a gun name."));
	}

	@Test
	void spawnsEachListedGunInAnyCase() {
		h.act("join A iguns.spawn");
		// Each row gives the typed name in mixed case, the expected display name, and one lore
		// fragment.
		String[][] guns = { { "deserteagle", "Desert Eagle", "&cDamage: &f8" }, { "g18", "G18", "&cDamage: &f3" },
				{ "M16", "M16", "Each Burst: &f20" }, { "SPAS12", "Spas 12", "Per Pellet: &f2" }, { "l96A1", "L96A1", "Shot: &f40" },
				{ "rpd", "RPD", "&cDamage: &f4" }, { "Rpg", "RPG", "Explotion Power: &f3" }, { "FlameThrower", "Flamethrower", "FireTicks: &f100" } };
		for (String[] gun : guns) {
			assertTrue(h.act("A /iguns gun " + gun[0]).contains("[chat to A] &aWeapon Added!"), gun[0]);
		}
		String inv = h.act("A inv");
		for (int i = 0; i < guns.length; i++) {
			// Spawned sticks fill inventory slots 0 to 7 in the order they were requested.
			assertTrue(inv.contains(i + ": STICK x1 \"&e" + guns[i][1] + "\" lore [") && inv.contains(guns[i][2]), guns[i][1]);
		}
		assertTrue(h.act("A /iguns gun custom1").contains("[chat to A] &6[iGuns] &fGun not found"));
		assertTrue(h.act("join B", "B /iguns gun m16").contains("[chat to B] &6[iGuns] &fYou do not have permission"));
		// The empty string means the inv act printed no slot lines, so B received nothing.
		assertEquals("", h.act("B inv"));
	}

	@Test
	void reloadReadsTheEditedConfig() throws Exception {
		// The reply text is read from config.yml, so changing it there and reloading changes what
		// players see.
		h.edit("Please specify a gun name.", "Name a gun!");
		assertTrue(h.act("join A iguns.reload", "A /iguns reload").contains("[chat to A] &aReloaded!"));
		assertTrue(h.act("A /iguns gun").contains("[chat to A] &6[iGuns] &cName a gun!"));
		assertTrue(h.act("join B", "B /iguns reload").contains("[chat to B] &6[iGuns] &cYou do not have permission"));
	}

	@Test
	void unknownSubcommandOrThreeArgumentsIsInvalidWithNoUsageLine() {
		// "foo" and "gun a b" each give the invalid-command line, while the bare command gives the
		// banner, which makes two invalid lines in total.
		String out = h.act("op A", "A /iguns foo", "A /iguns gun a b", "A /iguns");
		assertEquals(2, Host.count(out, "[chat to A] &6[iGuns] &fInvalid command, do /iGuns Help for the commands."));
		assertFalse(out.contains("/iguns [help"));
	}
}
