// Stands in for Minecraft's client: one instance with its window, options, HUD and client-thread queue.
package net.minecraft;

import java.io.File;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    static class_310 instance;
    public final class_315 field_1690 = new class_315();
    public final class_757 field_1773 = new class_757();
    public final class_746 field_1724 = new class_746();
    public final class_329 field_1705 = new class_329();
    public final class_309 keyboard = new class_309();
    public final File field_1697;
    final class_1041 window = new class_1041();
    final class_276 framebuffer = new class_276();
    final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public class_310(File gameDir) {
        field_1697 = gameDir;
        instance = this;
        method_15993();
    }

    public static class_310 method_1551() { return instance; }
    public class_1041 method_22683() { return window; }
    public class_276 method_1522() { return framebuffer; }
    public void execute(Runnable task) { tasks.add(task); }

    // Sizes the framebuffer to the window
    public void method_15993() {
        framebuffer.field_1482 = window.width;
        framebuffer.field_1481 = window.height;
    }

    // Runs the queued tasks, then the end-of-tick listeners
    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this));
    }
}
