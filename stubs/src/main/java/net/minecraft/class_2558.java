// Stand-in for Minecraft's click event.
package net.minecraft;

import java.io.File;

public interface class_2558 {
    record class_10607(File file) implements class_2558 {}
}
