/*
 * Each case builds one gliding player with Main.glidingPlayer: a named block at y 64 under a
 * player at y 100, plus a day time, a rain flag and a dimension flag. The case then runs one tick
 * and checks the motion. Player's own tick body is empty, so any change checked here comes from
 * code other than Player's. Cases change one condition at a time from the lifting setup: sand,
 * time 1000, no rain.
 */
package com.melvomex.ptsoarinmod;

import static net.minecraft.server.Main.glidingPlayer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.junit.BeforeClass;
import org.junit.Test;

public class ThermalsMixinTest {
	@BeforeClass
	public static void startMod() {
		new PTSoarinMod();
	}

	private static double liftAfterTick(Player player) {
		player.m_8119_();
		return player.m_20184_().f_82480_;
	}

	@Test
	public void thermalLiftsByDayInClearWeatherOverAThermalBlock() {
		Player player = glidingPlayer("sand", 1000, false, false);
		player.yRot = 90;
		assertEquals(0.03, liftAfterTick(player), 1e-6);
		assertEquals(-0.01, player.m_20184_().f_82479_, 1e-6);
		assertEquals(0, player.m_20184_().f_82481_, 1e-6);
		assertTrue(player.f_19864_);

		assertEquals(0, liftAfterTick(glidingPlayer("sand", 13000, false, false)), 0);
		assertEquals(0, liftAfterTick(glidingPlayer("sand", 1000, true, false)), 0);
		assertEquals(0, liftAfterTick(glidingPlayer("grass_block", 1000, false, false)), 0);
		Player covered = glidingPlayer("sand", 1000, false, false);
		// Glass at y 120 sits above the player in the same column, which the stubbed Level counts
		// as cover, so the lift must be 0.
		covered.level.blocks.put(new BlockPos(0, 120, 0), new BlockState(new Block("block.minecraft.glass")));
		assertEquals(0, liftAfterTick(covered), 0);
	}

	@Test
	public void updraftLiftsAtAnyHourOutsideTheNether() {
		// Lava lifts by 0.06 even at time 13000, where sand gives 0; setting the ultra-warm flag
		// turns that lift off.
		assertEquals(0.06, liftAfterTick(glidingPlayer("lava", 13000, false, false)), 1e-6);
		assertEquals(0, liftAfterTick(glidingPlayer("lava", 13000, false, true)), 0);
	}

	@Test
	public void liftNeedsAGlidingPlayerOnTheServerBelowTheMaxSpeed() {
		Player walking = glidingPlayer("sand", 1000, false, false);
		walking.fallFlying = false;
		assertEquals(0, liftAfterTick(walking), 0);
		Player onClient = glidingPlayer("sand", 1000, false, false);
		onClient.level.clientSide = true;
		assertEquals(0, liftAfterTick(onClient), 0);
		Player rising = glidingPlayer("sand", 1000, false, false);
		rising.deltaMovement = new Vec3(0, 0.3, 0);
		// Starting at 0.3 upward, the motion must come back exactly unchanged, so no lift is
		// added.
		assertEquals(0.3, liftAfterTick(rising), 0);
	}
}
