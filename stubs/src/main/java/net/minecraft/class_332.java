// Stand-in for Minecraft's DrawContext: records what is drawn, one line each.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        drawn.add(String.format("rect %d,%d-%d,%d #%08X", x1, y1, x2, y2, color));
    }

    public int method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        // Records only position and text, not color; Minecraft draws the glyphs.
        drawn.add(String.format("text %d,%d %s", x, y, text));
        return x + textRenderer.method_1727(text);
    }

    public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) {
        method_25303(textRenderer, text, centerX - textRenderer.method_1727(text) / 2, y, color);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_25300(textRenderer, text.getString(), centerX, y, color);
    }
}
