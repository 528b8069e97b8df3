// Stand-in for Minecraft's renderer, which draws nothing.
package net.minecraft;

public class class_757 {
    public void method_3192(class_9779 tickCounter, boolean tick) {}
}
