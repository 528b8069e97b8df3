// Stand-in for Minecraft's player.
package net.minecraft;

public class class_746 {
    public void method_7353(class_2561 text, boolean overlay) { class_310.instance.field_1705.chat.method_1812(text); }
}
