/*
 * Mod-wide entry point that only holds the mod identifier and performs no setup.
 */
package de.n8M4.vls;

import net.fabricmc.api.ModInitializer;

public class VLScreenshots implements ModInitializer {
    public static String MODID = "verylargescreenshots";

    @Override
    public void onInitialize() {}
}
