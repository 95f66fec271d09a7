/*
 * Forge entry point: Forge constructs it, which runs the shared HomeModCommon.init.
 */
package ru.raltenix.home.forge;

import net.minecraftforge.fml.common.Mod;

import ru.raltenix.home.HomeModCommon;

@Mod(HomeModCommon.MOD_ID)
public class HomeModForge {
    public HomeModForge() {
        HomeModCommon.init();
    }
}
