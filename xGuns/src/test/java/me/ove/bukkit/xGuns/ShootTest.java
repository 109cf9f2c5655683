package me.ove.bukkit.xGuns;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each gun shoots its projectile at its bullet speed, takes its ammo, and its hit deals its DamagePerProjectile. */
class ShootTest {
	/**
	 * Shared middle of every projectile line, so one check pins shooter, launch point and
	 * velocity.
	 */
	static final String FROM_EYES = " from A at (0.0, 1.6, 0.0) velocity ";
	@TempDir
	File dir;
	Host h;

	@BeforeEach
	void start() throws Exception {
		// A fresh host in a new temporary folder per test, so inventories, health and config edits
		// never carry over.
		h = new Host(dir);
		h.act("op A", "join B");
	}

	/**
	 * Spends the kit's output first, so only the click's output is returned.
	 */
	String shoot(String kit) {
		h.act("A /xguns kit " + kit);
		return h.act("A right air");
	}

	@Test
	void colt() {
		String shot = shoot("colt");
		assertTrue(shot.contains("[sound to A] FIREWORK_BLAST"));
		assertTrue(shot.contains("[projectile] Snowball" + FROM_EYES + "(3.0, 0.0, 0.0) fire ticks 0"));
		// 127 left means 128 before the shot, since each Colt shot removes exactly one flint.
		assertTrue(h.act("A inv").contains("FLINT x127"));
		// Health 14.0 is 20 minus the 6.0 damage, and fire ticks stay 0 because a Colt projectile
		// does not burn.
		assertTrue(h.act("A hit B").contains("[damage] B took 6.0 damage, health 14.0, fire ticks 0"));
	}

	@Test
	void shipka() {
		assertTrue(shoot("shipka").contains("[projectile] Snowball" + FROM_EYES + "(3.0, 0.0, 0.0)"));
		assertTrue(h.act("A inv").contains("MELON_SEEDS x191"));
		assertTrue(h.act("A hit B").contains("[damage] B took 3.0 damage"));
	}

	@Test
	void springfieldTakesFlintAndGunpowder() {
		assertTrue(shoot("springfield").contains("[projectile] Snowball" + FROM_EYES + "(5.0, 0.0, 0.0) fire ticks 1"));
		String inv = h.act("A inv");
		assertTrue(inv.contains("FLINT x31") && inv.contains("SULPHUR x31"));
		assertTrue(h.act("A hit B").contains("[damage] B took 15.0 damage"));
	}

	@Test
	void igniter() {
		assertTrue(shoot("igniter").contains("[projectile] Snowball" + FROM_EYES + "(2.0, 0.0, 0.0) fire ticks 1200"));
		assertTrue(h.act("A inv").contains("BLAZE_POWDER x127"));
		assertTrue(h.act("A hit B").contains("[damage] B took 2.0 damage, health 18.0, fire ticks 1200"));
		// A projectile that does not burn leaves the target's fire as it was.
		h.act("A /xguns kit colt", "A hold 2", "A right air");
		// Health 12.0 is the earlier 18.0 minus the Colt's 6.0, so damage from successive hits
		// adds up.
		assertTrue(h.act("A hit B").contains("[damage] B took 6.0 damage, health 12.0, fire ticks 1200"));
	}

	@Test
	void rpgShootsAFireball() {
		assertTrue(shoot("rpg").contains("[projectile] Fireball" + FROM_EYES + "(2.0, 0.0, 0.0)"));
		assertTrue(h.act("A inv").contains("TNT x15"));
		assertTrue(h.act("A hit B").contains("[damage] B took 20.0 damage"));
	}

	@Test
	void m16ShootsThreeTimes() {
		h.act("A /xguns gun m16", "give A flint 10");
		assertEquals(1, Host.count(h.act("A right air"), "[projectile] Snowball" + FROM_EYES + "(4.0, 0.0, 0.0)"));
		// Each tick 3 reaches the next delayed burst shot, at 3 and then 6 ticks, with exactly one
		// projectile each.
		assertEquals(1, Host.count(h.act("tick 3"), "[projectile]"));
		assertEquals(1, Host.count(h.act("tick 3"), "[projectile]"));
		assertTrue(h.act("A inv").contains("FLINT x7"));
		assertTrue(h.act("A hit B").contains("[damage] B took 5.0 damage"));
	}

	@Test
	void noAmmoNoPermissionOrNoGun() {
		String empty = h.act("A /xguns gun colt", "A right air");
		assertTrue(empty.contains("[sound to A] FIRE_IGNITE volume 50.0 pitch 50.0\n[sound to A] WOOD_CLICK volume 50.0 pitch 50.0\n"
				+ "[sound to A] HORSE_ARMOR volume 50.0 pitch 50.0"));
		assertFalse(empty.contains("[projectile]"));
		h.act("join C xguns.spawn", "C /xguns gun colt", "give C flint 5");
		// C holds only xguns.spawn, not xguns.colt, so the shot is dropped without any output.
		assertEquals("", h.act("C right air"));
		// The prefix prints green, then white, then gray, so the NotAGun text shows in gray.
		assertEquals("[chat to A] &a[xGuns] &f&7That is not a gun!\n", h.act("give A melon_stem 1 Banana", "A hold 1", "A right air"));
	}

	@Test
	void aimTogglesSlowness() {
		h.act("join C xguns.aim", "give C melon_stem 1 Colt");
		String aim = h.act("C left air");
		assertTrue(aim.contains("[sound to C] IRONGOLEM_WALK") && aim.contains("[potion to C] added SLOW for 2000 ticks, amplifier 5"));
		assertTrue(h.act("C left air").contains("[potion to C] removed SLOW"));
		// D lacks xguns.aim; once the join lines are stripped, the left click must print nothing.
		assertEquals("", h.act("join D", "give D melon_stem 1 Colt").replaceAll("\\[join.*\\n", "") + h.act("D left air"));
	}

	@Test
	void stunGrenadeStunsThePlayersNearItButTheThrower() throws Exception {
		h.act("join C", "join D", "give A egg 2", "A throw", "tick 3");
		// Only the landing prints over the seven ticks after it; the blast comes on the eighth.
		assertEquals("[land] Egg at (3.0, 1.6, 0.0)\n", h.act("A land", "tick 7"));
		String boom = h.act("tick");
		assertTrue(boom.contains("[explosion] power 1.0 at (3.0, 1.6, 0.0)"));
		assertTrue(boom.contains("[potion to B] added CONFUSION for 400 ticks") && boom.contains("[potion to C] added CONFUSION"));
		assertFalse(boom.contains("to A]") || boom.contains("to D]"));
		h.edit("Enable: true", "Enable: false");
		h.act("A /xguns reload", "A throw");
		// tick 8 covers the same landing-to-blast delay, so no explosion shows the reloaded
		// Enable: false took effect without a restart.
		assertFalse(h.act("A land", "tick 8").contains("[explosion]"));
	}
}
