// Stands in for Minecraft's key binding: one key code, and the presses not yet taken.
package net.minecraft;

public class class_304 {
    final int key;
    int presses;

    public class_304(String name, class_3675.class_307 type, int key, class_11900 category) { this.key = key; }

    public boolean method_1417(class_11908 input) { return input.key() == key; }

    public boolean method_1436() {
        if (presses == 0) {
            return false;
        }
        presses--;
        return true;
    }

    public record class_11900(class_2960 id) {}
}
