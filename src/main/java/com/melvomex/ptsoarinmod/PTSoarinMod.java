package com.melvomex.ptsoarinmod;

import net.minecraftforge.fml.common.Mod;

/**
 * Forge matches this against MOD_ID, and the constructor is where config loading starts.
 */
@Mod(Constants.MOD_ID)
public class PTSoarinMod {
    public PTSoarinMod() {
        // This must exist, even if empty.
        CommonClass.init();
    }
}
