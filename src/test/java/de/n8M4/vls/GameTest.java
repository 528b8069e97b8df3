package de.n8M4.vls;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.n8M4.vls.client.ScreenshotHelper;
import de.n8M4.vls.client.VLScreenshotsClient;

import java.awt.image.BufferedImage;
import java.io.*;
import java.util.Arrays;
import java.util.List;
import javax.imageio.ImageIO;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.loader.Launcher;
import net.minecraft.class_1041;
import net.minecraft.class_309;
import net.minecraft.class_310;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GameTest {
    @TempDir
    File dir;

    // Starts the game in dir as the README does, with the factor at 2, and types the keys; returns the chat and the log
    List<String> play(String keys) throws Exception {
        VLScreenshotsClient.scale = 2;
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream lines = new ByteArrayOutputStream();
        System.setOut(new PrintStream(lines, true));
        System.setErr(System.out);
        try {
            Launcher.run(dir, new BufferedReader(new StringReader(keys)));
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return List.of(lines.toString().split("\n"));
    }

    @Test
    void fileNameIsTheTimeStampThenNumbered() throws Exception {
        File first = ScreenshotHelper.getFile(dir);
        assertTrue(first.getName().matches("\\d{4}-\\d\\d-\\d\\d_\\d\\d\\.\\d\\d\\.\\d\\d\\.png"));
        first.createNewFile();
        assertEquals(first.getName().replace(".png", "_2.png"), ScreenshotHelper.getFile(dir).getName());
    }

    @Test
    void modLoads() throws Exception {
        play("");
        assertEquals(List.of(VLScreenshotsClient.hsKey, VLScreenshotsClient.scaleUp, VLScreenshotsClient.scaleDown), KeyBindingHelper.BINDINGS);
        assertTrue(Arrays.stream(class_309.class.getDeclaredMethods()).anyMatch(m -> m.getName().contains("checkForHsKeyPress")));
    }

    @Test
    void f9RaisesTheFactorAndWarnsOncePastFive() throws Exception {
        List<String> chat = play("298\n".repeat(31));
        assertEquals("Increased scale to x2.1 (1793x1007)", chat.get(0));
        assertEquals(List.of("\u00a76Warning! Big File Size", "Increased scale to x5.1 (4355x2447)"), chat.subList(30, 32));
        assertEquals(32, chat.size());
    }

    @Test
    void f8LowersTheFactorDownToTheMinimum() throws Exception {
        List<String> chat = play("297\n".repeat(20));
        assertEquals("Decreased scale to x1.9 (1622x912)", chat.get(0));
        assertEquals(List.of("Decreased scale to x0.1 (85x47)", "Screenshot scale factor limited to 0.1 minimum"), chat.subList(18, 20));
    }

    @Test
    void f7SavesThePngAndRestoresTheWindow() throws Exception {
        List<String> chat = play("298\n296\n");
        assertEquals("Taking Huge Screenshot with size 1793x1007 (x2.1)", chat.get(1));
        assertTrue(chat.get(2).matches("screenshot\\.success [\\d._-]+\\.png"), chat.get(2));
        BufferedImage png = ImageIO.read(new File(dir, "screenshots/" + chat.get(2).substring(19)));
        assertEquals(List.of(1793, 1007), List.of(png.getWidth(), png.getHeight()));
        class_1041 window = class_310.method_1551().method_22683();
        assertEquals(List.of(854, 480, 2), List.of(window.method_4489(), window.method_4506(), class_310.method_1551().field_1690.method_42474().method_41753()));
    }

    @Test
    void f7ReportsAFailedSave() throws Exception {
        new File(dir, "screenshots").createNewFile();
        String log = String.join("\n", play("296\n"));
        assertTrue(log.matches("(?s).*WARN .* - Couldn't save screenshot\n.*screenshot\\.failure .*\\(Not a directory\\).*"), log);
    }
}
