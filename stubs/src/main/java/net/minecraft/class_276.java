// Stand-in for Minecraft's framebuffer.
package net.minecraft;

public class class_276 {
    public int field_1482;
    public int field_1481;
}
