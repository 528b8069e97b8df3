// Stand-in for Fabric Loader, with its Mixin service.
package net.fabricmc.loader;

import com.google.gson.*;

import java.io.*;
import java.lang.invoke.MethodHandles;
import java.util.*;

import net.fabricmc.api.*;
import net.minecraft.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public class Launcher extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
    static IConsumer<Phase> phases;
    final Map<IPropertyKey, Object> properties = new HashMap<>();

    record Key(String name) implements IPropertyKey {}

    public static void main(String[] args) throws Exception {
        run(new File("."), new BufferedReader(new InputStreamReader(System.in)));
        class_156.method_27958().shutdown();
    }

    // Loads the mod once, then plays in gameDir: a client tick after each key
    public static void run(File gameDir, BufferedReader keys) throws Exception {
        if (phases == null) {
            load();
        }
        class_310 client = new class_310(gameDir);
        class_309 keyboard = new class_309();
        for (String line; (line = keys.readLine()) != null; ) {
            // Each line is a key code, pressed and released before one client tick; Fabric Loader
            // itself feeds no input.
            class_11908 input = new class_11908(Integer.parseInt(line), 0, 0);
            keyboard.method_1466(0, 1, input);
            keyboard.method_1466(0, 0, input);
            client.tick();
        }
        // Waits for the pending saves
        class_156.method_27958().submit(() -> {}).get();
        client.tick();
    }

    static void load() throws Exception {
        // Reads a single fabric.mod.json from the classpath, whereas Fabric Loader discovers every
        // mod's.
        JsonObject mod = new JsonParser().parse(new InputStreamReader(Launcher.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
        MixinBootstrap.init();
        mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        phases.accept(Phase.INIT);
        phases.accept(Phase.DEFAULT);
        // Defines the keyboard handler, mixins applied
        String handler = "net.minecraft.class_309";
        Launcher service = (Launcher) MixinService.getService();
        byte[] bytes = service.getResourceAsStream(handler.replace('.', '/') + ".class").readAllBytes();
        bytes = service.getInternal(IMixinTransformerFactory.class).createTransformer().transformClassBytes(handler, handler, bytes);
        // Only the keyboard handler gets its mixins applied; Fabric Loader transforms each game
        // class as it loads.
        MethodHandles.privateLookupIn(class_1041.class, MethodHandles.lookup()).defineClass(bytes);

        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement main : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(main)).onInitialize();
        }
        for (JsonElement client : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(client)).onInitializeClient();
        }
    }

    static Object create(JsonElement className) throws Exception {
        return Class.forName(className.getAsString()).getConstructor().newInstance();
    }

    // The Mixin service
    public void wire(Phase phase, IConsumer<Phase> phaseConsumer) { phases = phaseConsumer; }
    public String getName() { return "Launcher"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return null; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return Launcher.class.getResourceAsStream("/" + name); }

    public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean transform) throws IOException { return getClassNode(name, transform, 0); }

    public ClassNode getClassNode(String name, boolean transform, int readerFlags) throws IOException {
        ClassNode node = new ClassNode();
        new ClassReader(getResourceAsStream(name.replace('.', '/') + ".class")).accept(node, readerFlags);
        return node;
    }

    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }
    public String getPropertyString(IPropertyKey key, String defaultValue) { return Objects.toString(properties.get(key), defaultValue); }
}
