// Stand-in for Minecraft's image, written as PNG.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.*;
import javax.imageio.ImageIO;

public class class_1011 implements AutoCloseable {
    final BufferedImage image;

    class_1011(int width, int height) { image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB); }

    public void method_4325(File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            ImageIO.write(image, "png", out);
        }
    }

    /**
     * Frees nothing; Minecraft's image releases native memory.
     */
    public void close() {}
}
