// Stand-in for Minecraft's text: literal, or a key and its arguments.
package net.minecraft;

import java.util.function.UnaryOperator;

public record class_2561(String text) {
    public static class_2561 method_43470(String text) { return new class_2561(text); }

    /**
     * Joins the key and its arguments with spaces; Minecraft translates the key.
     */
    public static class_2561 method_43469(String key, Object... args) {
        for (Object arg : args) {
            key += " " + arg;
        }
        return new class_2561(key);
    }

    public class_2561 method_27692(class_124 formatting) { return this; }

    public class_2561 method_27694(UnaryOperator<class_2583> styleUpdater) {
        styleUpdater.apply(new class_2583(null));
        return this;
    }

    public String toString() { return text; }
}
