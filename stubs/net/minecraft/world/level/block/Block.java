// Stands in for Minecraft's Block.
package net.minecraft.world.level.block;

public record Block(String m_7705_) {
}
