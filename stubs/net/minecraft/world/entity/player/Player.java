// Stands in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player {
	public Level level;
	public boolean fallFlying;
	public BlockPos onPos;
	public Vec3 deltaMovement = new Vec3(0, 0, 0);
	public float yRot;
	public float xRot;
	public boolean f_19864_;

	public Player(Level level) {
		this.level = level;
	}

	public Level m_9236_() {
		return level;
	}

	public boolean m_21255_() {
		return fallFlying;
	}

	public BlockPos m_20097_() {
		return onPos;
	}

	public Vec3 m_20184_() {
		return deltaMovement;
	}

	public void m_20256_(Vec3 motion) {
		deltaMovement = motion;
	}

	public float m_146908_() {
		return yRot;
	}

	public float m_146909_() {
		return xRot;
	}

	/**
	 * Empty in this stub, unlike the same method in the game's Player.
	 */
	public void m_8119_() {
	}
}
