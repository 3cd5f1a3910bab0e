// Stand-in for Minecraft's MinecraftClient: a 480 x 270 window.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724;
    @Nullable public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    private final class_1060 textureManager = new class_1060();

    public static class_310 method_1551() { return INSTANCE; }

    public class_1060 method_1531() { return textureManager; }

    /**
     * Skips the removed() call that Minecraft makes on the old screen before switching.
     */
    public void method_1507(@Nullable class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, 480, 270);
    }
}
