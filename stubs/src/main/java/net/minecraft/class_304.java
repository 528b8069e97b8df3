// Stand-in for Minecraft's key binding.
package net.minecraft;

public class class_304 {
    final int key;
    int presses;

    public class_304(String name, class_3675.class_307 type, int key, class_11900 category) { this.key = key; }

    public boolean method_1417(class_11908 input) { return input.key() == key; }

    // Takes one press, if there is one
    public boolean method_1436() { return presses > 0 && presses-- > 0; }

    public record class_11900(class_2960 id) {}
}
