// Stand-in for Minecraft's MobEntity.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    private boolean persistent;
    private boolean aiDisabled;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        method_5959();
    }

    public static class_5132.class_5133 method_26828() { return new class_5132.class_5133(); }

    protected void method_5959() { }

    public void method_5971() { persistent = true; }

    public boolean method_5947() { return persistent; }

    public void method_5977(boolean aiDisabled) { this.aiDisabled = aiDisabled; }

    public boolean method_5987() { return aiDisabled; }

    @Override
    public final class_1269 method_5688(class_1657 player, class_1268 hand) { return method_5992(player, hand); }

    protected class_1269 method_5992(class_1657 player, class_1268 hand) { return class_1269.field_5811; }

    @Override
    protected void method_6099(class_1282 source, int lootingMultiplier, boolean allowDrops) {
        // Only empties each slot, where Minecraft drops the equipment.
        for (class_1304 slot : class_1304.values()) method_5673(slot, class_1799.field_8037);
    }

    @Override
    public void method_5652(class_2487 nbt) {
        for (class_1304 slot : class_1304.values()) nbt.method_10582(slot.name(), method_6118(slot).toString());
        nbt.method_10556("NoAI", aiDisabled);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        for (class_1304 slot : class_1304.values()) {
            String[] stack = nbt.method_10558(slot.name()).split(" ");
            class_1792 item = stack.length == 2 ? class_7923.field_41178.method_10223(new class_2960(stack[1])) : null;
            method_5673(slot, item == null ? class_1799.field_8037 : new class_1799(item, Integer.parseInt(stack[0])));
        }
        aiDisabled = nbt.method_10577("NoAI");
    }
}
