// Stand-in for Minecraft's client.
package net.minecraft;

import java.io.File;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    static class_310 instance;
    public File field_1697;
    public class_315 field_1690 = new class_315();
    public class_757 field_1773 = new class_757();
    public class_746 field_1724 = new class_746();
    public class_329 field_1705 = new class_329();
    class_1041 window = new class_1041();
    class_276 framebuffer = new class_276();
    ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public class_310(File gameDir) {
        field_1697 = gameDir;
        instance = this;
        method_15993();
    }

    public static class_310 method_1551() { return instance; }
    public class_1041 method_22683() { return window; }
    public class_276 method_1522() { return framebuffer; }
    public void execute(Runnable task) { tasks.add(task); }

    public void method_15993() {
        framebuffer.field_1482 = window.width;
        framebuffer.field_1481 = window.height;
    }

    public void tick() {
        // Queued tasks run at the next tick; Minecraft runs them in its render loop instead.
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this));
    }
}
