/*
 * Renders the game once at an enlarged window size and GUI scale, captures the given framebuffer,
 * then renders again at the original size. It also picks a free file name for the result.
 * takeScreenshot reads the shared scale from VLScreenshotsClient, and the capture call must sit
 * between the two renderWithNewSize calls so the window ends up restored.
 */
package de.n8M4.vls.client;

import java.io.File;
import java.util.function.Consumer;

import net.minecraft.class_1011;
import net.minecraft.class_156;
import net.minecraft.class_276;
import net.minecraft.class_310;
import net.minecraft.class_318;
import net.minecraft.class_9779;

public class ScreenshotHelper {

    /**
     * Tries the base name from class_156.method_44893 first and then appends _2, _3 and so on
     * until no such file exists, e.g. base.png, then base_2.png.
     */
    public static File getFile(File directory) {
        String base = class_156.method_44893();
        int i = 1;

        while (true) {
            File candidate = new File(directory, base + (i == 1 ? "" : "_" + i) + ".png");
            if (!candidate.exists()) {
                return candidate;
            }

            i++;
        }
    }

    public static void takeScreenshot(class_276 framebuffer, int downscaleFactor, Consumer<class_1011> callback) {

        int currentWidth = class_310.method_1551().method_22683().method_4489();
        int currentHeight = class_310.method_1551().method_22683().method_4506();
        int currentGuiScale = class_310.method_1551().field_1690.method_42474().method_41753();
        // e.g. scale factor 2 on 1920x1080 screen will produce an 3840x2160 image
        int newWidth = (int) Math.floor(currentWidth * VLScreenshotsClient.scale);
        int newHeight = (int) Math.floor(currentHeight * VLScreenshotsClient.scale);
        // e.g. GUI scale 3 at scale 1.5 gives 4
        int newGuiScale = (int) (currentGuiScale * VLScreenshotsClient.scale);

        renderWithNewSize(newWidth, newHeight, newGuiScale);
        // The capture runs while the enlarged size and GUI scale are in effect.
        class_318.method_71641(framebuffer, downscaleFactor, callback);
        // Restores the values read at the start; without this the window would keep the enlarged
        // size.
        renderWithNewSize(currentWidth, currentHeight, currentGuiScale);
    }

    /**
     * Sets width, height and GUI scale, then calls method_15993 and field_1773.method_3192, so one
     * frame is drawn with the new values.
     */
    private static void renderWithNewSize(int width, int height, int guiScale) {
        class_310 mc = class_310.method_1551();
        mc.method_22683().method_35642(width);
        mc.method_22683().method_35643(height);
        mc.field_1690.method_42474().method_41748(guiScale);
        mc.method_15993();
        mc.field_1773.method_3192(class_9779.field_51956, true);
    }
}
