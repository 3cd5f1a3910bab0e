// Stand-in for Minecraft's HandledScreen: draws the title and each slot's stack as text.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected final T field_2797;
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    protected int field_2776;
    protected int field_2800;

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
    }

    @Override
    protected void method_25426() {
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_2389(context, delta, mouseX, mouseY);
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_25303(field_22793, field_22785.getString(), field_2776 + 8, field_2800 + 6, 0x404040);
        for (class_1735 slot : field_2797.field_7761) {
            if (slot.method_7681()) {
                context.method_25303(field_22793, slot.method_7677().toString(), field_2776 + slot.field_7873, field_2800 + slot.field_7872, 0xFFFFFF);
            }
        }
    }

    /**
     * This render never calls it, so overrides draw nothing; Minecraft's render does call it, and
     * by default it draws the titles.
     */
    protected void method_2380(class_332 context, int mouseX, int mouseY) { }

    @Override
    public void method_25419() {
        field_22787.field_1724.method_7346();
        super.method_25419();
    }
}
