// Stand-in for Minecraft's key event.
package net.minecraft;

public record class_11908(int key, int scancode, int modifiers) {}
