/*
 * Startup hook, called from the mod constructor, that registers the mod's configuration.
 */
package com.melvomex.ptsoarinmod;

import com.melvomex.ptsoarinmod.config.ModConfigs;

public class CommonClass {
    public static void init() {
        ModConfigs.registerConfigs();
    }
}
