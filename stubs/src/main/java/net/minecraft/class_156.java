// Stand-in for Minecraft's utilities: time stamp, I/O worker.
package net.minecraft;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.*;

public class class_156 {
    /**
     * Single thread, unlike Minecraft's pooled I/O worker.
     */
    static final ExecutorService IO_WORKER = Executors.newSingleThreadExecutor();

    public static String method_44893() { return new SimpleDateFormat("yyyy-MM-dd_HH.mm.ss").format(new Date()); }
    public static ExecutorService method_27958() { return IO_WORKER; }
}
