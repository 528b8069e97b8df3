// Stands in for Minecraft's text: literal, or a translation key followed by its arguments.
package net.minecraft;

import java.util.function.UnaryOperator;

public class class_2561 {
    final String text;
    class_2583 style = new class_2583(null);

    class_2561(String text) { this.text = text; }

    public static class_2561 method_43470(String text) { return new class_2561(text); }

    public static class_2561 method_43469(String key, Object... args) {
        StringBuilder text = new StringBuilder(key);
        for (Object arg : args) {
            text.append(' ').append(arg);
        }
        return new class_2561(text.toString());
    }

    public class_2561 method_27692(class_124 formatting) { return this; }

    public class_2561 method_27694(UnaryOperator<class_2583> styleUpdater) {
        style = styleUpdater.apply(style);
        return this;
    }

    public String toString() { return text; }
}
