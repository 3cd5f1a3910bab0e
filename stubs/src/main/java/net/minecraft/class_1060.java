// Stand-in for Minecraft's TextureManager.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1060 {
    private final Map<class_2960, class_1044> textures = new HashMap<>();

    /**
     * Unlike the game's manager, this never closes a replaced texture.
     */
    public void method_4616(class_2960 id, class_1044 texture) { textures.put(id, texture); }
}
