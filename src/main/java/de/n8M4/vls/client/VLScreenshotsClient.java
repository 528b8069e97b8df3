/*
 * Registers three key bindings in one category, then on every client tick adjusts the shared
 * static scale that ScreenshotHelper and the keyboard mixin read. Each press of the up key adds
 * 0.1 to it and each press of the down key subtracts 0.1. Both keys report the new factor and the
 * resulting image size in chat.
 */
package de.n8M4.vls.client;

import de.n8M4.vls.VLScreenshots;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

public class VLScreenshotsClient implements ClientModInitializer {
    /**
     * Checked by the keyboard mixin to start an enlarged screenshot.
     */
    public static class_304 hsKey;
    // The key used to increase the scale factor
    public static class_304 scaleUp;
    // The key used to decrease the scale factor
    public static class_304 scaleDown;
    // The scale factor for making the screenshots bigger
    public static float scale = 2;

    @Override
    public void onInitializeClient() {
        class_304.class_11900 cat = new class_304.class_11900(class_2960.method_60655(VLScreenshots.MODID, "vls"));
        // Register keys for taking a huge screenshot with F7 and for scaling with F9 (up) and F8 (down)
        hsKey = KeyBindingHelper.registerKeyBinding(new class_304("Take Very Large Screenshot",
                class_3675.class_307.field_1668, 296, cat));
        scaleUp = KeyBindingHelper.registerKeyBinding(new class_304("Increase Scale Factor",
                class_3675.class_307.field_1668, 298, cat));
        scaleDown = KeyBindingHelper.registerKeyBinding(new class_304("Decrease Scale Factor",
                class_3675.class_307.field_1668, 297, cat));

        // Handle key press events for scale up/down
        ClientTickEvents.END_CLIENT_TICK.register(client-> {
            // Loops while method_1436 keeps returning true, handling each press in turn; the up
            // key has no upper limit.
            while (scaleUp.method_1436()) {
                scale += 0.1f;
                // Preview uses the same floor(dimension * scale) as ScreenshotHelper, e.g. a width
                // of 1920 at 2.1 gives 4032.
                int newWidth = (int) Math.floor(class_310.method_1551().method_22683().method_4489() * scale);
                int newHeight = (int) Math.floor(class_310.method_1551().method_22683().method_4506() * scale);
                // show warning message of oversized image
                if (Math.floor(scale*10) == 50) {
                    client.field_1724.method_7353(class_2561.method_43470("\u00a76Warning! Big File Size"), false);
                }
                client.field_1724.method_7353(class_2561.method_43470("Increased scale to x" + String.format("%.1f", scale) + " (" + newWidth + "x" + newHeight + ")"), false);
            }

            while (scaleDown.method_1436()) {
                // Only decreases while scale is above 0.1; otherwise it shows the limit message,
                // and break leaves the loop.
                if (scale > 0.1f) {
                    scale -= 0.1f;
                    int newWidth = (int) Math.floor(class_310.method_1551().method_22683().method_4489() * scale);
                    int newHeight = (int) Math.floor(class_310.method_1551().method_22683().method_4506() * scale);
                    client.field_1724.method_7353(class_2561.method_43470("Decreased scale to x" + String.format("%.1f", scale) + " (" + newWidth + "x" + newHeight + ")"), false);
                } else {
                    client.field_1724.method_7353(class_2561.method_43470("Screenshot scale factor limited to 0.1 minimum"), false);
                    break;
                }
            }
        });
    }
}
