// Stands in for Minecraft's Mth.
package net.minecraft.util;

public class Mth {
	public static float m_14177_(float degrees) {
		return degrees - 360.0F * Math.round(degrees / 360.0F);
	}

	/**
	 * Exact Math.cos here. Minecraft's Mth uses a lookup table.
	 */
	public static float m_14089_(float radians) {
		return (float) Math.cos(radians);
	}

	public static float m_14031_(float radians) {
		return (float) Math.sin(radians);
	}
}
