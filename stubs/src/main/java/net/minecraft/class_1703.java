// Stand-in for Minecraft's ScreenHandler.
package net.minecraft;

public abstract class class_1703 {
    public final class_2371<class_1735> field_7761 = class_2371.method_10211();
    public final int field_7763;
    private final class_3917<?> field_17493;

    protected class_1703(class_3917<?> type, int syncId) {
        this.field_17493 = type;
        this.field_7763 = syncId;
    }

    public class_3917<?> method_17358() { return field_17493; }

    protected class_1735 method_7621(class_1735 slot) {
        field_7761.add(slot);
        return slot;
    }

    public abstract boolean method_7597(class_1657 player);

    public abstract class_1799 method_7601(class_1657 player, int slot);

    /**
     * Does nothing here, where Minecraft gives the cursor stack back to the player.
     */
    public void method_7595(class_1657 player) { }

    protected boolean method_7616(class_1799 stack, int startIndex, int endIndex, boolean fromLast) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int k = 0; k < endIndex - startIndex && !stack.method_7960(); k++) {
                class_1735 slot = field_7761.get(fromLast ? endIndex - 1 - k : startIndex + k);
                class_1799 here = slot.method_7677();
                // Matching compares items only, where Minecraft also needs equal stack data.
                if (pass == 0 && !here.method_7960() && class_1799.method_31577(here, stack)) {
                    int room = Math.min(stack.method_7947(), here.method_7914() - here.method_7947());
                    if (room > 0) {
                        here.method_7933(room);
                        stack.method_7934(room);
                        slot.method_7668();
                        moved = true;
                    }
                } else if (pass == 1 && here.method_7960() && slot.method_7680(stack)) {
                    slot.method_48931(stack.method_7971(slot.method_7676(stack)));
                    moved = true;
                    break;
                }
            }
        }
        return moved;
    }
}
