/*
 * Container menu for the mannequin GUI with 41 slots in a fixed order: indices 0–4 are the
 * mannequin's equipment, 5–31 the player's main inventory and 32–40 the hotbar. The server passes
 * the entity directly; the buffer constructor reads the entity id written by
 * MannequinEntity.writeScreenOpeningData and looks it up in the player's world. If that lookup
 * finds no mannequin, a plain five-slot class_1277 is used instead so the layout and indices stay
 * the same, and method_7597 then returns false. Shift-click transfer depends on this index order.
 */
package cn.lanvovik.dabaojian_mannequin_mod_1787567967.menu;

import cn.lanvovik.dabaojian_mannequin_mod_1787567967.entity.MannequinEntity;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2540;

public class MannequinMenu extends class_1703 {

    /**
     * Also sets the size of the entity's equipment container and the boundary between mannequin
     * and player slots in method_7601.
     */
    public static final int MANNEQUIN_SLOT_COUNT = 5;

    private final MannequinEntity mannequin;
    private final class_1263 container;

    public MannequinEntity getMannequin() {
        return mannequin;
    }

    /** Client-side / networking constructor. */
    public MannequinMenu(int containerId, class_1661 playerInventory, class_2540 buf) {
        this(containerId, playerInventory, resolveEntity(playerInventory, buf.readInt()));
    }

    private static MannequinEntity resolveEntity(class_1661 playerInventory, int entityId) {
        // Returns null if the id is unknown or belongs to another entity type; the main
        // constructor accepts that null.
        return playerInventory.field_7546.method_37908().method_8469(entityId) instanceof MannequinEntity m
                ? m : null;
    }

    /** Server-side constructor (called by Fabric factory). */
    public MannequinMenu(int containerId, class_1661 playerInventory, MannequinEntity mannequin) {
        super(ModMenuTypes.MANNEQUIN, containerId);
        this.mannequin = mannequin;
        this.container = mannequin != null
                ? mannequin.createEquipmentContainer()
                : new class_1277(MANNEQUIN_SLOT_COUNT);

        // ── Mannequin equipment slots (5) ────────────────────────────────────────
        // Displayed vertically on the left of the screen.
        this.method_7621(new class_1735(container, 0, 44,  8 )); // HEAD
        this.method_7621(new class_1735(container, 1, 44,  26)); // CHEST
        this.method_7621(new class_1735(container, 2, 44,  44)); // LEGS
        this.method_7621(new class_1735(container, 3, 44,  62)); // FEET
        this.method_7621(new class_1735(container, 4, 98,  44)); // MAINHAND (off to the right)

        // ── Player main inventory (9×3) ──────────────────────────────────────────
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Player inventory indices 9–35 fill menu slots 5–31; for example row 2, col 8 is
                // inventory index 8 + 18 + 9 = 35, drawn at x = 8 + 144 = 152, y = 84 + 36 = 120.
                this.method_7621(new class_1735(playerInventory, col + row * 9 + 9,
                        8 + col * 18, 84 + row * 18));
            }
        }

        // ── Player hotbar (9) ────────────────────────────────────────────────────
        for (int col = 0; col < 9; col++) {
            // Hotbar inventory indices 0–8 are added last, so they become menu slots 32–40.
            this.method_7621(new class_1735(playerInventory, col, 8 + col * 18, 142));
        }
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // Checks null first so that a menu built from a failed lookup is not kept; otherwise the
        // mannequin must pass method_5805 and method_5858 to the player must be at most 64.0.
        return mannequin != null && mannequin.method_5805()
                && player.method_5858(mannequin) <= 64.0;
    }

    /**
     * Shift-click logic: move items between the mannequin slots and the player's inventory.
     * <p>
     * Slots 0–4 (mannequin equipment)  ↔  slots 5–40 (player main + hotbar)
     */
    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1799 result = class_1799.field_8037;

        class_1735 slot = this.field_7761.get(index);
        if (slot == null || !slot.method_7681()) return result;

        class_1799 stack = slot.method_7677();
        // A copy taken before anything moves; comparing counts with it below shows whether
        // anything was transferred.
        result = stack.method_7972();

        int PLAYER_INV_END = MANNEQUIN_SLOT_COUNT + 36; // 5 + 36 = 41

        if (index < MANNEQUIN_SLOT_COUNT) {
            // From mannequin slot → player inventory (fill hotbar first, then main)
            if (!this.method_7616(stack, MANNEQUIN_SLOT_COUNT, PLAYER_INV_END, true))
                return class_1799.field_8037;
        } else {
            // From player inventory → mannequin equipment slots
            if (!this.method_7616(stack, 0, MANNEQUIN_SLOT_COUNT, false))
                return class_1799.field_8037;
        }

        // An emptied source slot gets the empty stack; a partly moved one keeps its stack and has
        // method_7668 called on it.
        if (stack.method_7960()) {
            slot.method_48931(class_1799.field_8037);
        } else {
            slot.method_7668();
        }

        // An unchanged count means nothing moved, so the empty stack is returned. For example,
        // moving 10 of 16 leaves 6 against the copy's 16, so method_7667 runs and the 16-item copy
        // is returned.
        if (stack.method_7947() == result.method_7947()) return class_1799.field_8037;

        slot.method_7667(player, stack);
        return result;
    }
}
