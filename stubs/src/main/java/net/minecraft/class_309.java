// Stands in for Minecraft's keyboard handler: the game's own keys, then the presses of the registered bindings.
package net.minecraft;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;

public class class_309 {
    final class_304 fullscreenKey = new class_304("key.fullscreen", class_3675.class_307.field_1668, 300, null);
    final class_304 screenshotKey = new class_304("key.screenshot", class_3675.class_307.field_1668, 291, null);

    public void method_1466(long window, int action, class_11908 input) {
        // The game's own keys, whose jobs are left out here, count for no binding
        if (action != 1 || fullscreenKey.method_1417(input) || screenshotKey.method_1417(input)) {
            return;
        }
        for (class_304 binding : KeyBindingHelper.BINDINGS) {
            if (binding.method_1417(input)) {
                binding.presses++;
            }
        }
    }
}
