/*
 * Builds the mod's config file and copies its values into static fields that the player mixin
 * reads. registerConfigs does the steps in a fixed order: it fills the default block lists,
 * declares every key with its default and description on a ModConfigProvider, builds CONFIG from
 * that provider, and then reads each key back into a field. Until it runs, the numeric fields keep
 * Java's zero default and the block lists are empty.
 */
package com.melvomex.ptsoarinmod.config;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class ModConfigs {
    /**
     * Null until registerConfigs has built it; assignConfigs depends on it being set.
     */
    public static SimpleConfig CONFIG;
    /**
     * Collects key, default and description entries; it is attached to CONFIG through
     * provider(...).
     */
    private static ModConfigProvider configs;

    /**
     * Replaced in assignConfigs by the list that getOrDefault returns, which may be the BlockLists
     * list itself.
     */
    public static List<String> UPDRAFT_BLOCKS = new ArrayList<>();
    public static List<String> THERMAL_BLOCKS = new ArrayList<>();

    /**
     * Read by ThermalsMixin when each Player is constructed, and on every detection, so changes
     * made after that point reach the mixin only through the fields it re-reads.
     */
    public static int BLOCK_SCAN_MAX_HEIGHT;
    public static float THERMAL_FORWARD_FORCE;
    public static float THERMAL_FORWARD_SPEED;
    public static float THERMAL_STRENGTH;
    public static float THERMAL_MAX_SPEED;
    public static int THERMAL_MAX_HEIGHT;
    public static float UPDRAFT_STRENGTH;
    public static float UPDRAFT_MAX_SPEED;
    public static int UPDRAFT_MAX_HEIGHT;

    public static void registerConfigs() {
        // Must come before createConfigs, because the list entries pass the BlockLists lists as
        // their defaults.
        BlockLists.initializeDefaultBlockList();

        // Created fresh on each call, so entries from an earlier call are not carried into the new
        // CONFIG.
        configs = new ModConfigProvider();
        createConfigs();

        // request() is called only after createConfigs has filled the provider, so every declared
        // key and default is available when the config is built.
        CONFIG = SimpleConfig.of("ptsoarinmodconfig").provider(configs).request();
        assignConfigs();
    }

    /**
     * The second argument to each entry is the description text; it starts with the value type,
     * int or float.
     */
    private static void createConfigs() {
        configs.addKeyValuePair(new Pair<>("block.scan.max.height", 383),
                "int (This is the furthest beneath you it will check for a block.)");
        configs.addKeyValuePair(new Pair<>("thermal.forward.force", 0.01f),
                "float (The force that pushes you forward.)");
        configs.addKeyValuePair(new Pair<>("thermal.forward.speed", 0.3f),
                "float (When you reach this speed the thermals/updrafts will no longer push you forward.)");
        configs.addKeyValuePair(new Pair<>("thermal.strength", 0.03f),
                "float (How much force the thermal will apply.)");
        configs.addKeyValuePair(new Pair<>("thermal.max.speed", 0.28f),
                "float (The thermals stop applying force when going up at this speed)");
        configs.addKeyValuePair(new Pair<>("thermal.max.height", 197),
                "int (This is the furthest beneath you a thermal block can be to apply a force.)");
        configs.addKeyValuePair(new Pair<>("updraft.strength", 0.06f),
                "float (How much force the updrafts apply.)");
        configs.addKeyValuePair(new Pair<>("updraft.max.speed", 0.40f),
                "float (The updrafts stop applying force when going up at this speed.)");
        configs.addKeyValuePair(new Pair<>("updraft.max.height", 270),
                "int (This is the furthest beneath you it will check for a block.)");

        // List keys start with "@" and use addListKeyValuePair, which takes no description.
        configs.addListKeyValuePair(new Pair<>("@updraft.blocks", BlockLists.updraftBlocks));
        configs.addListKeyValuePair(new Pair<>("@thermal.blocks", BlockLists.thermalBlocks));
    }

    /**
     * Each getOrDefault second argument is the fallback passed in with that read; these fallbacks
     * are separate literals from the defaults declared in createConfigs.
     */
    private static void assignConfigs() {
        BLOCK_SCAN_MAX_HEIGHT = CONFIG.getOrDefault("block.scan.max.height", 383);
        THERMAL_FORWARD_FORCE = CONFIG.getOrDefault("thermal.forward.force", 0.01f);
        THERMAL_FORWARD_SPEED = CONFIG.getOrDefault("thermal.forward.speed", 0.3f);
        THERMAL_STRENGTH = CONFIG.getOrDefault("thermal.strength", 0.03f);
        THERMAL_MAX_SPEED = CONFIG.getOrDefault("thermal.max.speed", 0.25f);
        THERMAL_MAX_HEIGHT = CONFIG.getOrDefault("thermal.max.height", 383);
        UPDRAFT_STRENGTH = CONFIG.getOrDefault("updraft.strength", 0.03f);
        UPDRAFT_MAX_SPEED = CONFIG.getOrDefault("updraft.max.speed", 0.28f);
        UPDRAFT_MAX_HEIGHT = CONFIG.getOrDefault("updraft.max.height", 383);
        // Falls back to the same BlockLists list object, not a copy.
        UPDRAFT_BLOCKS = CONFIG.getOrDefault("@updraft.blocks", BlockLists.updraftBlocks);
        THERMAL_BLOCKS = CONFIG.getOrDefault("@thermal.blocks", BlockLists.thermalBlocks);
    }
}
