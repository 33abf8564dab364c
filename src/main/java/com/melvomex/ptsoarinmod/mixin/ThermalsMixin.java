/*
 * Adds lift to a flying Player by injecting at the head of tick. Each tick it scans blocks below
 * until a detector matches; the matching block decides whether lift applies and with which
 * settings. It then raises vertical velocity and pushes along the facing direction. The detector
 * methods and tick share state through soarin$thermal, which says whether lift applies, and
 * soarin$thermalStrength, soarin$thermalSpeed and soarin$thermalHeight, which hold the values from
 * the last match.
 */
package com.melvomex.ptsoarinmod.mixin;

import com.melvomex.ptsoarinmod.config.ModConfigs;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public abstract class ThermalsMixin {
	/**
	 * Recomputed at the start of every tick; thermal blocks give lift only while it is true.
	 */
	@Unique
	boolean soarin$day = false;
	@Unique
	boolean soarin$thermal = false;
	/**
	 * These initial values are copied from ModConfigs when the Player is constructed. The forward
	 * and scan fields are never reassigned afterwards.
	 */
	@Unique
	float soarin$thermalForwardSpeed = ModConfigs.THERMAL_FORWARD_SPEED;
	@Unique
	float soarin$thermalForwardForce = ModConfigs.THERMAL_FORWARD_FORCE;
	/**
	 * Reassigned by the thermal and updraft detectors, so tick uses the values of the last block
	 * that matched.
	 */
	@Unique
	float soarin$thermalStrength = ModConfigs.THERMAL_STRENGTH;
	@Unique
	float soarin$thermalSpeed = ModConfigs.THERMAL_MAX_SPEED;
	@Unique
	int soarin$blockScanMaxHeight = ModConfigs.BLOCK_SCAN_MAX_HEIGHT;
	@Unique
	int soarin$thermalHeight = ModConfigs.THERMAL_MAX_HEIGHT;

	@Unique
	int soarin$looped = 0;

	@Inject(at = @At("HEAD"), method = "tick")
	private void tick(CallbackInfo ci) {
		Player self = (Player) (Object) this;

		Level world = self.m_9236_();

		// The time wraps into a 24000 cycle. For example, 36000 gives 12000, which is below 12300
		// and so counts as day; 13000 counts as night.
		long time = world.m_46468_() % 24000L;
		soarin$day = (time < 12300 || time > 23850);

		// soarin$day is set before this return, so it is refreshed even on ticks that do nothing
		// else.
		if (world.m_5776_() || !self.m_21255_()) {
			return;
		}

		// Positions are checked in order, and the first one that any detector accepts ends the
		// scan. If every scanned position is air, soarin$thermal keeps its value from an earlier
		// tick.
		for (int i = 0; i < soarin$blockScanMaxHeight; i++) {
			BlockPos posBelow = self.m_20097_().m_7495_();
			posBelow = posBelow.m_6625_(i);

			BlockState blockStateBelow = self.m_9236_().m_8055_(posBelow);
			Block below = blockStateBelow.m_60734_();

			if (soarin$detectThermalBlock(below, world, self)) {
				break;
			}
			if (soarin$detectUpdraftBlock(below, world)) {
				break;
			}
			if (soarin$detectHotDimension(below, world)) {
				break;
			}
		}

		// The velocity is read once, before any boost, so the speed limits below compare
		// start-of-tick values.
		double speedX = self.m_20184_().f_82479_;
		double speedY = self.m_20184_().f_82480_;
		double speedZ = self.m_20184_().f_82481_;

		// Get player rotation
		Vec2 facingDir = new Vec2(
				Mth.m_14177_(self.m_146908_()),
				Mth.m_14177_(self.m_146909_()));

		// Get change in velocity from player rotation
		Vec3 rotationVector = soarin$getRotationVector(facingDir.f_82471_, facingDir.f_82470_);

		// Slow down the increase in velocity
		rotationVector = rotationVector.m_82490_(soarin$thermalForwardForce);

		// Incremented and then compared with 1, so the block below runs on every tick and resets
		// the counter.
		soarin$looped++;

		if (soarin$looped >= 1) {
			// Lift needs three things: an active thermal, a vertical speed below the limit from
			// the last match, and the height check against soarin$thermalHeight.
			if (soarin$thermal && (speedY < soarin$thermalSpeed)
					&& (self.m_20097_().m_123342_() <= soarin$thermalHeight)) {
				// Vertical velocity increase
				self.m_20256_(self.m_20184_().m_82520_(0, soarin$thermalStrength, 0));
				// Called after each velocity write, and again after the horizontal push.
				soarin$actuallyUpdateVelocity(self);

				// Horizontal velocity increase
				if (((speedX < soarin$thermalForwardSpeed) && (speedZ < soarin$thermalForwardSpeed))
						&& ((speedX > -soarin$thermalForwardSpeed) && (speedZ > -soarin$thermalForwardSpeed))) {
					// Only the x and z parts of the scaled facing vector are added. With a forward
					// speed of 0.3, speeds of x 0.2 and z -0.35 give no push, because z is outside
					// -0.3 to 0.3.
					self.m_20256_(self.m_20184_().m_82520_(rotationVector.f_82479_, 0, rotationVector.f_82481_));
					soarin$actuallyUpdateVelocity(self);
				}

			}
			soarin$looped = 0;
		}
	}

	@Unique
	public void soarin$actuallyUpdateVelocity(Player self) {
		// Sets f_19864_ on the player; this is the only thing the method does.
		self.f_19864_ = true;
	}

	@Unique
	private boolean soarin$detectThermalBlock(Block below, Level world, Player self) {
		// Compares the block's key string with each configured entry and stops at the first match.
		for (int i = 0; i < ModConfigs.THERMAL_BLOCKS.size(); i++) {
			if (below.m_7705_().equals(ModConfigs.THERMAL_BLOCKS.get(i))) {
				// A thermal counts only by day and when all the listed world checks pass; whenever
				// f_63857_ is true it is false.
				soarin$thermal = soarin$day && !world.m_6042_().f_63857_()
						&& world.m_45527_(self.m_20097_())
						&& !world.m_46471_()
						&& world.m_6042_().f_223549_();
				soarin$thermalStrength = ModConfigs.THERMAL_STRENGTH;
				soarin$thermalSpeed = ModConfigs.THERMAL_MAX_SPEED;
				soarin$thermalHeight = ModConfigs.THERMAL_MAX_HEIGHT;

				return true;
			}
		}

		return false;
	}

	@Unique
	private boolean soarin$detectUpdraftBlock(Block below, Level world) {
		for (int i = 0; i < ModConfigs.UPDRAFT_BLOCKS.size(); i++) {
			if (below.m_7705_().equals(ModConfigs.UPDRAFT_BLOCKS.get(i))) {
				// Unlike a thermal, an updraft ignores the day flag and the other checks, and
				// needs only f_63857_ to be false.
				soarin$thermal = !world.m_6042_().f_63857_();
				soarin$thermalStrength = ModConfigs.UPDRAFT_STRENGTH;
				soarin$thermalSpeed = ModConfigs.UPDRAFT_MAX_SPEED;
				soarin$thermalHeight = ModConfigs.UPDRAFT_MAX_HEIGHT;
				return true;
			}
		}
		return false;
	}

	@Unique
	private boolean soarin$detectHotDimension(Block below, Level world) {
		// Returns true for any block whose key is not one of the three air keys, and for every
		// block when f_63857_ is true. In that second case the first scanned position ends the
		// scan with soarin$thermal false, since both earlier detectors also set false there.
		if (!(below.m_7705_().equals("block.minecraft.air")
				|| below.m_7705_().equals("block.minecraft.cave_air")
				|| below.m_7705_().equals("block.minecraft.void_air"))
				|| world.m_6042_().f_63857_()) {
			soarin$thermal = false;
			return true;
		}
		return false;
	}

	@Unique
	private Vec3 soarin$getRotationVector(float pitch, float yaw) {
		// The angles are converted from degrees to radians. For example, pitch 0 and yaw 90 give
		// yawAngle -π/2 and the vector (-1, 0, 0); pitch 0 and yaw 0 give (0, 0, 1), which tick
		// scales to (0, 0, 0.01) with a force of 0.01.
		float pitchAngle = pitch * 0.017453292F;
		float yawAngle = -yaw * 0.017453292F;
		float yawCos = Mth.m_14089_(yawAngle);
		float yawSin = Mth.m_14031_(yawAngle);
		float pitchCos = Mth.m_14089_(pitchAngle);
		float pitchSin = Mth.m_14031_(pitchAngle);
		// The result is a unit-length vector, because sin² plus cos² equals 1 at each step.
		return new Vec3(yawSin * pitchCos, -pitchSin, yawCos * pitchCos);
	}
}
