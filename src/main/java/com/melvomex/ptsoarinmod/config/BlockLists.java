/*
 * Holds the default block lists used for thermal and updraft lift. Each entry is a block
 * description-key string such as "block.minecraft.sand", and the mixin compares it with a block's
 * key string. ModConfigs passes these lists to the config provider as defaults, and uses them
 * again as fallbacks when reading the config.
 */
package com.melvomex.ptsoarinmod.config;

import java.util.ArrayList;
import java.util.List;

public class BlockLists {
    /**
     * Public, mutable and static; the same list objects are handed to the config provider and to
     * getOrDefault.
     */
    public static List<String> thermalBlocks = new ArrayList<>();
    public static List<String> updraftBlocks = new ArrayList<>();

    /**
     * Appends without clearing, so each call adds the whole set again; ModConfigs.registerConfigs
     * calls it once before building the config.
     */
    public static void initializeDefaultBlockList() {
        thermalBlocks.add("block.minecraft.red_sand");
        thermalBlocks.add("block.minecraft.sand");
        thermalBlocks.add("block.minecraft.sandstone");
        thermalBlocks.add("block.minecraft.coarse_dirt");
        thermalBlocks.add("block.minecraft.dirt");
        thermalBlocks.add("block.minecraft.gravel");
        thermalBlocks.add("block.minecraft.stone");
        thermalBlocks.add("block.minecraft.farmland");
        thermalBlocks.add("block.minecraft.grass_path");
        thermalBlocks.add("block.minecraft.dirt_path");
        thermalBlocks.add("block.minecraft.wheat");
        thermalBlocks.add("block.minecraft.carrots");
        thermalBlocks.add("block.minecraft.beetroots");
        thermalBlocks.add("block.minecraft.melon_stem");
        thermalBlocks.add("block.minecraft.pumpkin_stem");
        thermalBlocks.add("block.minecraft.black_concrete");
        thermalBlocks.add("block.minecraft.black_concrete_powder");
        thermalBlocks.add("block.minecraft.gray_concrete");
        thermalBlocks.add("block.minecraft.gray_concrete_powder");
        thermalBlocks.add("block.minecraft.obsidian");
        thermalBlocks.add("block.minecraft.potatoes");

        // Only these four keys count as updraft sources by default; the mixin checks the updraft
        // list only after the thermal list has failed to match.
        updraftBlocks.add("block.minecraft.lava");
        updraftBlocks.add("block.minecraft.magma_block");
        updraftBlocks.add("block.minecraft.fire");
        updraftBlocks.add("block.minecraft.campfire");
    }
}
