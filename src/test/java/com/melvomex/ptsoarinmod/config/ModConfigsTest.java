/*
 * Checks the config round trip against the real config/ptsoarinmodconfig.properties in the working
 * directory, deleting it before and after so each run starts with no file. The first construction
 * must write the defaults and load them. The second must read the hand-written file.
 */
package com.melvomex.ptsoarinmod.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melvomex.ptsoarinmod.PTSoarinMod;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.Test;

public class ModConfigsTest {
    private static final Path FILE = Path.of("config", "ptsoarinmodconfig.properties");

    @Test
    public void firstStartWritesTheFileAndEachStartReadsIt() throws Exception {
        Files.deleteIfExists(FILE);
        try {
            new PTSoarinMod();
            String written = Files.readString(FILE);
            assertTrue(written.contains("# float (How much force the thermal will apply.)\nthermal.strength=0.03\n"));
            assertEquals(11, written.lines().filter(line -> line.contains("=")).count());
            assertEquals(0.28f, ModConfigs.THERMAL_MAX_SPEED, 0);
            assertEquals(197, ModConfigs.THERMAL_MAX_HEIGHT);
            assertEquals(BlockLists.updraftBlocks, ModConfigs.UPDRAFT_BLOCKS);

            // Replaces the whole file. thermal.max.height=high cannot parse, so the height falls
            // back to 383, not the 197 written before. The list is read from @thermal.blocks, with
            // the space after its comma trimmed.
            Files.writeString(FILE, "thermal.strength=0.05\nthermal.max.height=high\n"
                    + "@thermal.blocks=block.minecraft.sand, block.minecraft.stone\n");
            new PTSoarinMod();
            assertEquals(0.05f, ModConfigs.THERMAL_STRENGTH, 0);
            assertEquals(List.of("block.minecraft.sand", "block.minecraft.stone"), ModConfigs.THERMAL_BLOCKS);
            assertEquals(383, ModConfigs.THERMAL_MAX_HEIGHT);
        } finally {
            Files.deleteIfExists(FILE);
        }
    }
}
