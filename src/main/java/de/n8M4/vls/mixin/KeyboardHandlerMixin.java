/*
 * Hooks the keyboard handler's method_1466 before its second method_1417 key check, and when the
 * event matches hsKey it takes an enlarged screenshot of the main framebuffer. The image is
 * written to a free name in the screenshots folder on the executor from class_156.method_27958.
 * Success or failure goes to chat through a consumer that hands the message back to the main
 * thread. The size announcement is posted after takeScreenshot returns.
 */
package de.n8M4.vls.mixin;

import com.mojang.logging.LogUtils;

import de.n8M4.vls.client.ScreenshotHelper;
import de.n8M4.vls.client.VLScreenshotsClient;

import java.io.File;
import java.util.function.Consumer;

import net.minecraft.class_11908;
import net.minecraft.class_124;
import net.minecraft.class_156;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_309;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_309.class)
public class KeyboardHandlerMixin {

    /**
     * ordinal = 1 picks the second method_1417 call inside method_1466, and the hook runs just
     * before it.
     */
    @Inject(method = "method_1466", at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/class_304;method_1417(Lnet/minecraft/class_11908;)Z",
            ordinal = 1
    ))
    private void checkForHsKeyPress(long window, int action, class_11908 keyEvent, CallbackInfo ci) {
        if (VLScreenshotsClient.hsKey.method_1417(keyEvent)) {
            // Posts chat messages on the main thread
            Consumer<class_2561> consumer = component -> class_310.method_1551().execute(() -> class_310.method_1551().field_1705.method_1743().method_1812(component));

            // Expected size of the screenshot, shown in the chat message below.
            int width = (int) Math.floor(class_310.method_1551().method_1522().field_1482 * VLScreenshotsClient.scale);
            // Both sizes are read from the framebuffer before any resize, so they reflect the
            // current size times scale.
            int height = (int) Math.floor(class_310.method_1551().method_1522().field_1481 * VLScreenshotsClient.scale);

            // Downscale factor 1 is passed on unchanged to class_318.method_71641; the lambda
            // receives the captured image.
            ScreenshotHelper.takeScreenshot(class_310.method_1551().method_1522(), 1, (nativeImage) -> {
                // Uses a screenshots folder inside the directory held in field_1697.
                File directory = new File(class_310.method_1551().field_1697, "screenshots");

                // ignore if the directory already exists, else create a dir
                directory.mkdir();

                // the file to save the image to
                File target = ScreenshotHelper.getFile(directory);

                // save the image asynchronously
                class_156.method_27958().execute(() -> {
                    // try-with-resources closes the image whether writing succeeds or throws.
                    try (nativeImage) {
                        nativeImage.method_4325(target);
                        class_2561 link = class_2561.method_43470(target.getName())
                                .method_27692(class_124.field_1073)
                                .method_27694((style) -> style.method_10958(new class_2558.class_10607(target.getAbsoluteFile())));
                        consumer.accept(class_2561.method_43469("screenshot.success", link));
                    } catch (Exception exception) {
                        LogUtils.getLogger().warn("Couldn't save screenshot", exception);
                        // Any exception while writing is logged, and its message is put into the
                        // failure text.
                        consumer.accept(class_2561.method_43469("screenshot.failure", exception.getMessage()));
                    }
                });
            });
            // Reports the size computed earlier, e.g. 1920x1080 at 1.5 gives 2880x1620.
            consumer.accept(class_2561.method_43470("Taking Huge Screenshot with size "+width+"x"+height+" (x"+ String.format("%.1f", VLScreenshotsClient.scale) +")"));
        }
    }

}
