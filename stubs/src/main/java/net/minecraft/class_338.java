// Stand-in for Minecraft's chat, on standard output.
package net.minecraft;

public class class_338 {
    public void method_1812(class_2561 text) { System.out.println(text); }
}
