// Stands in for Minecraft's DimensionType.
package net.minecraft.world.level.dimension;

public record DimensionType(boolean f_223549_, boolean f_63857_) {
}
