// Stands in for the game's server: starts the mod, then ticks a gliding player.
package net.minecraft.server;

import com.melvomex.ptsoarinmod.PTSoarinMod;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.GameClassLoader;

public class Main {
	/**
	 * Unlike the game's server main, this relaunches itself under GameClassLoader, then ticks one
	 * gliding player args[4] times, printing its motion each tick.
	 */
	public static void main(String[] args) throws Exception {
		if (!(Main.class.getClassLoader() instanceof GameClassLoader)) {
			new GameClassLoader(Main.class.getClassLoader()).loadClass(Main.class.getName())
					.getMethod("main", String[].class).invoke(null, (Object) args);
			return;
		}
		new PTSoarinMod();
		Player player = glidingPlayer(args[0], Long.parseLong(args[1]), Boolean.parseBoolean(args[2]),
				Boolean.parseBoolean(args[3]));
		for (int tick = 1; tick <= Integer.parseInt(args[4]); tick++) {
			player.m_8119_();
			Vec3 motion = player.m_20184_();
			System.out.printf("tick %d: motion x=%.3f y=%.3f z=%.3f%n", tick, motion.f_82479_, motion.f_82480_,
					motion.f_82481_);
		}
	}

	public static Player glidingPlayer(String block, long dayTime, boolean raining, boolean ultraWarm) {
		Level level = new Level();
		level.dayTime = dayTime;
		level.raining = raining;
		level.dimensionType = new DimensionType(true, ultraWarm);
		level.blocks.put(new BlockPos(0, 64, 0), new BlockState(new Block("block.minecraft." + block)));
		Player player = new Player(level);
		player.onPos = new BlockPos(0, 100, 0);
		player.fallFlying = true;
		return player;
	}
}
