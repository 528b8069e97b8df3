/*
 * Drives the mod through Launcher.run, one key code per line, and checks the chat captured from
 * standard output, the saved files and the window afterwards. Output and error share one buffer
 * that play clears, so each test reads only its own run, in a fresh temporary game folder.
 */
package de.n8M4.vls;

import static org.junit.jupiter.api.Assertions.*;

import de.n8M4.vls.client.*;

import java.io.*;
import java.util.*;
import javax.imageio.ImageIO;

import net.fabricmc.loader.Launcher;
import net.minecraft.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GameTest {
    static final ByteArrayOutputStream OUTPUT = new ByteArrayOutputStream();

    static {
        System.setOut(new PrintStream(OUTPUT, true));
        System.setErr(System.out);
    }

    @TempDir
    File dir;

    // Starts the game as the README does; returns the chat and the log
    String play(String keys) throws Exception {
        // The factor is static, so without this reset a run would start from the factor the
        // previous run left.
        VLScreenshotsClient.scale = 2;
        OUTPUT.reset();
        Launcher.run(dir, new BufferedReader(new StringReader(keys)));
        return OUTPUT.toString();
    }

    @Test
    void takenNameGetsTheSuffix_2() throws Exception {
        // Creating the file at the free name makes the next call add _2 before the extension.
        File first = ScreenshotHelper.getFile(dir);
        first.createNewFile();
        assertEquals(first.getName().replace(".png", "_2.png"), ScreenshotHelper.getFile(dir).getName());
    }

    @Test
    void f9RaisesTheFactorAndWarnsOncePastFive() throws Exception {
        // In steps of 0.1 from 2.0, 32 presses move the factor to 5.2 and reach x5.0 on the 30th.
        String chat = play("298\n".repeat(32));
        assertTrue(chat.startsWith("Increased scale to x2.1 (1793x1007)\n"));
        // The split gives two parts when the x5.0 line with its warning occurs once and chat
        // follows it.
        assertEquals(2, chat.split("x5.0 \\(4269x2399\\)\n\u00a76Warning! Big File Size\n").length);
        // That is 32 scale lines plus the one warning line.
        assertEquals(33, chat.split("\n").length);
    }

    @Test
    void f8LowersTheFactorDownToTheMinimum() throws Exception {
        // In steps of 0.1 from 2.0, the 19th of these 20 presses reaches 0.1.
        String chat = play("297\n".repeat(20));
        assertTrue(chat.startsWith("Decreased scale to x1.9 (1622x912)\n"));
        assertTrue(chat.endsWith("x0.1 (85x47)\nScreenshot scale factor limited to 0.1 minimum\n"));
    }

    @Test
    void f7SavesThePngAndRestoresTheWindow() throws Exception {
        String[] chat = play("298\n296\n").split("\n");
        assertEquals("Taking Huge Screenshot with size 1793x1007 (x2.1)", chat[1]);
        assertTrue(chat[2].matches("screenshot\\.success [\\d._-]+\\.png"));
        // substring(19) drops the "screenshot.success " prefix and leaves the file name.
        var png = ImageIO.read(new File(dir, "screenshots/" + chat[2].substring(19)));
        var client = class_310.method_1551();
        assertEquals(List.of(1793, 1007, 854, 480, 2), List.of(png.getWidth(), png.getHeight(), client.method_22683().method_4489(),
                client.method_22683().method_4506(), client.field_1690.method_42474().method_41753()));
    }

    @Test
    void f7ReportsAFailedSave() throws Exception {
        // A plain file named screenshots takes the folder's place, so the save fails.
        new File(dir, "screenshots").createNewFile();
        String log = play("296\n");
        assertTrue(log.matches("(?s).*WARN .* - Couldn't save screenshot\n.*screenshot\\.failure .*\\(Not a directory\\)\n"), log);
    }
}
