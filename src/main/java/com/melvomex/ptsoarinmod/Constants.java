package com.melvomex.ptsoarinmod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// Common constants for the mod.
public class Constants {
    // The mod id should be short, lowercase, and contain no spaces.
    public static final String MOD_ID = "ptsoarinmod";

    /**
     * This is also the logger name below, so renaming it changes the console prefix.
     */
    public static final String MOD_NAME = "PTSoarinMod";

    // This is a logger for use throughout the mod.
    // Note we use the MOD_NAME instead of MOD_ID here for nicer formatting in the console.
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);
}
