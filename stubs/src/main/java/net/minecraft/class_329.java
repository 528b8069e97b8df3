// Stand-in for Minecraft's HUD.
package net.minecraft;

public class class_329 {
    final class_338 chat = new class_338();

    public class_338 method_1743() { return chat; }
}
