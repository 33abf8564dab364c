// Stands in for Minecraft's Level: blocks by position, time of day, rain and dimension.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;

public class Level {
	private static final BlockState AIR = new BlockState(new Block("block.minecraft.air"));

	public Map<BlockPos, BlockState> blocks = new HashMap<>();
	public long dayTime;
	public boolean clientSide;
	public boolean raining;
	public DimensionType dimensionType;

	public long m_46468_() {
		return dayTime;
	}

	public boolean m_5776_() {
		return clientSide;
	}

	public BlockState m_8055_(BlockPos position) {
		return blocks.getOrDefault(position, AIR);
	}

	public DimensionType m_6042_() {
		return dimensionType;
	}

	public boolean m_45527_(BlockPos position) {
		return blocks.keySet().stream().noneMatch(block -> block.x() == position.x()
				&& block.z() == position.z() && block.y() > position.y());
	}

	public boolean m_46471_() {
		return raining;
	}
}
