// Stand-in for Minecraft's DefaultSkinHelper.
package net.minecraft;

public class class_1068 {
    public static class_2960 method_4649() { return new class_2960("textures/entity/player/wide/steve.png"); }
}
