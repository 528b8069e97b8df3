// Stand-in for Minecraft's keyboard handler.
package net.minecraft;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;

public class class_309 {
    static final class_304 FULLSCREEN = new class_304(null, null, 300, null);
    static final class_304 SCREENSHOT = new class_304(null, null, 291, null);

    public void method_1466(long window, int action, class_11908 input) {
        // The game's own keys count for no binding
        if (action != 1 || FULLSCREEN.method_1417(input) || SCREENSHOT.method_1417(input)) {
            return;
        }
        KeyBindingHelper.BINDINGS.stream().filter(binding -> binding.method_1417(input)).forEach(binding -> binding.presses++);
    }
}
