package me.ove.bukkit.iGuns;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each gun fires from the stick /iguns gun gives, and its hit deals its own configured damage. */
class GunsTest {
	static final String SHOT = "[projectile] Snowball from A";
	@TempDir
	File dir;
	Host h;

	@BeforeEach
	void start() throws Exception {
		h = new Host(dir);
		// A joins as op, so A can spawn and fire every gun. B joins without permissions and serves
		// as the target for hits.
		h.act("op A", "join B");
	}

	/**
	 * Only the output of the right-click is returned, because each act call gives just what was
	 * printed since the previous call.
	 */
	String fire(String gun) {
		h.act("A /iguns gun " + gun);
		return h.act("A right air");
	}

	@Test
	void desertEagle() {
		assertEquals(1, Host.count(fire("deserteagle"), SHOT));
		// B starts at 20 health, so 8 damage leaves 12.
		assertTrue(h.act("A hit B").contains("[damage] B took 8.0 damage, health 12.0"));
	}

	@Test
	void g18() {
		assertEquals(1, Host.count(fire("g18"), SHOT));
		assertTrue(h.act("A hit B").contains("[damage] B took 3.0 damage"));
	}

	@Test
	void spas12FiresEightPellets() {
		// One extra tick is included so that pellets and sounds fired after the first tick are
		// counted as well.
		String shot = fire("spas12") + h.act("tick");
		assertEquals(8, Host.count(shot, SHOT));
		assertEquals(8, Host.count(shot, "[sound to A] EXPLODE"));
		assertTrue(h.act("A hit B").contains("[damage] B took 2.0 damage"));
	}

	@Test
	void l96a1() {
		assertEquals(1, Host.count(fire("l96a1"), SHOT));
		assertTrue(h.act("A hit B").contains("[damage] B took 18.0 damage"));
	}

	@Test
	void rpgExplodesWhereItLandsOrHits() {
		assertEquals(1, Host.count(fire("rpg"), SHOT));
		assertTrue(h.act("tick 2", "A land").contains("[explosion] power 3.0 at (2.0, 1.6, 0.0)"));
		h.act("tick 63", "A right air");
		String hit = h.act("A hit B");
		assertTrue(hit.contains("[explosion] power 3.0 at (0.0, 0.0, 3.0)"));
		assertTrue(hit.contains("[damage] B took 15.0 damage"));
	}

	@Test
	void rpd() {
		assertEquals(1, Host.count(fire("rpd"), SHOT));
		assertTrue(h.act("A hit B").contains("[damage] B took 4.0 damage"));
	}

	@Test
	void m16FiresThreeRoundsFourTicksApart() {
		// After the first round, nothing fires for 3 ticks, the second round comes on the 4th
		// tick, and the third comes 4 ticks after that.
		assertEquals(1, Host.count(fire("m16"), SHOT));
		assertEquals(0, Host.count(h.act("tick 3"), SHOT));
		assertEquals(1, Host.count(h.act("tick"), SHOT));
		assertEquals(1, Host.count(h.act("tick 4"), SHOT));
		assertTrue(h.act("A hit B").contains("[damage] B took 5.0 damage"));
	}

	@Test
	void flamethrowerSetsTheTargetOnFire() {
		assertTrue(fire("flamethrower").contains(SHOT + " at (0.0, 1.6, 0.0) velocity (1.0, 0.0, 0.0) fire ticks 2000"));
		assertTrue(h.act("A hit B").contains("[damage] B took 1.0 damage, health 19.0, fire ticks 100"));
	}

	@Test
	void cooldownAndPermission() {
		// The cooldown is still active at 12 ticks and over at 13. The last line shows that
		// iguns.g18 does not let C fire a Desert Eagle.
		assertEquals(1, Host.count(fire("deserteagle"), SHOT));
		assertEquals(0, Host.count(h.act("A right air", "tick 12", "A right air"), SHOT));
		assertEquals(1, Host.count(h.act("tick", "A right air"), SHOT));
		assertEquals(0, Host.count(h.act("join C iguns.g18", "give C stick 1 &eDesert Eagle", "C right air"), "Snowball from C"));
	}

	@Test
	void customGunFromConfig() {
		h.act("join C iguns.custom1", "give C stick 1 &eCustom Gun");
		String shot = h.act("C right air", "tick 2");
		assertTrue(shot.contains("[projectile] Snowball from C"));
		assertTrue(shot.contains("[effect to C] SMOKE"));
		// A click 2 ticks after the shot is refused, and the one 12 ticks after it fires. D lacks
		// iguns.custom1, so D's click fires nothing.
		assertEquals(0, Host.count(h.act("C right air", "tick 10"), "Snowball from C"));
		assertEquals(1, Host.count(h.act("C right air"), "Snowball from C"));
		assertEquals(0, Host.count(h.act("join D", "give D stick 1 &eCustom Gun", "D right air"), "Snowball from D"));
	}

	@Test
	void customGunDisabled() throws Exception {
		h.server.stop();
		// The server is stopped first so the edited file is read by the new server in the same
		// folder; replace changes every "Enable: true" in the file.
		h.edit("Enable: true", "Enable: false");
		h = new Host(dir);
		assertEquals(0, Host.count(h.act("join C iguns.custom1", "give C stick 1 &eCustom Gun", "C right air"), "Snowball"));
	}
}
