// Stand-in for Minecraft's screenshot recorder: a blank image.
package net.minecraft;

import java.util.function.Consumer;

public class class_318 {
    public static void method_71641(class_276 framebuffer, int downscale, Consumer<class_1011> callback) {
        callback.accept(new class_1011(framebuffer.field_1482 / downscale, framebuffer.field_1481 / downscale));
    }
}
