// Stand-in for Minecraft's options: GUI scale 2 at start.
package net.minecraft;

public class class_315 {
    final class_7172<Integer> guiScale = new class_7172<>(2);

    public class_7172<Integer> method_42474() { return guiScale; }
}
