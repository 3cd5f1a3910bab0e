/*
 * Unit tests on one mannequin that is created in a fresh StandInGame world but not spawned: the AI
 * flags, clearing of name and skin, NBT loading, the equipment container and the menu's reach
 * check.
 */
package cn.lanvovik.dabaojian_mannequin_mod_1787567967.entity;

import static org.junit.jupiter.api.Assertions.*;

import cn.lanvovik.dabaojian_mannequin_mod_1787567967.menu.MannequinMenu;

import java.util.UUID;

import net.minecraft.class_1263;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

import standin.StandInGame;

class MannequinEntityTest {
    final StandInGame game = new StandInGame();
    final MannequinEntity mannequin = ModEntities.MANNEQUIN.method_5883(game.world);

    /**
     * Builds a stack from an item id such as stone, looked up in the item registry.
     */
    class_1799 stack(String item, int count) {
        return new class_1799(class_7923.field_41178.method_10223(new net.minecraft.class_2960(item)), count);
    }

    @Test
    void aiFlagAlwaysPairsWithAiDisabled() {
        // setAiEnabled moves method_5987 the opposite way in both directions.
        mannequin.setAiEnabled(true);
        assertFalse(mannequin.method_5987());
        mannequin.setAiEnabled(false);
        assertTrue(mannequin.method_5987());
    }

    @Test
    void shownNameAndSkinClearOnEmpty() {
        mannequin.setMannequinName("小明");
        // Empty strings clear the name and the skin instead of storing them, and the display name
        // then falls back to Mannequin.
        mannequin.setMannequinName("");
        mannequin.setSkinName("");
        assertNull(mannequin.getMannequinName());
        assertEquals("Mannequin", mannequin.method_5476().getString());
        assertFalse(mannequin.hasSkin());
    }

    @Test
    void missingNbtKeysReadAsUnsetButKeepTheCreator() {
        UUID creator = UUID.randomUUID();
        mannequin.setCreatorUuid(creator);
        mannequin.setAiEnabled(true);
        mannequin.setSkinName("Alex");
        // Loading an empty compound resets AI, skin and model to unset, yet the creator set before
        // loading survives.
        mannequin.method_5749(new class_2487());
        assertFalse(mannequin.isAiEnabled());
        assertTrue(mannequin.method_5987());
        assertNull(mannequin.getSkinName());
        assertEquals("", mannequin.getAiModelId());
        assertEquals(creator, mannequin.getCreatorUuid());
    }

    @Test
    void equipmentContainerIsTheEntitysSlotsAndNothingDrops() {
        class_1263 container = mannequin.createEquipmentContainer();
        // slotFor(9) and container index 4 both lead to the main hand.
        assertEquals(class_1304.field_6173, MannequinEntity.slotFor(9));
        container.method_5447(4, stack("stone", 3));
        assertEquals("3 minecraft:stone", mannequin.method_6118(class_1304.field_6173).toString());
        // Taking 2 of the 3 stones returns those 2; slot 0 is empty, so taking from it gives an
        // empty stack.
        assertEquals("2 minecraft:stone", container.method_5434(4, 2).toString());
        assertTrue(container.method_5434(0, 1).method_7960());
        container.method_5441(4);
        assertTrue(container.method_5442());
        container.method_5447(0, stack("diamond_helmet", 1));
        // Asking the entity to drop its equipment leaves the helmet in the container.
        mannequin.method_6099(null, 0, true);
        assertFalse(container.method_5442());
        container.method_5448();
        assertTrue(container.method_5442());
    }

    @Test
    void menuIsUsableOnlyWithALiveMannequinInReach() {
        assertFalse(new MannequinMenu(1, game.player.method_31548(), (MannequinEntity) null).method_7597(game.player));
        MannequinMenu menu = new MannequinMenu(1, game.player.method_31548(), mannequin);
        // 8 blocks away the menu is still usable and at 8.1 it is not, so the check includes a
        // distance of exactly 8.
        mannequin.method_5814(0, 64, 8);
        assertTrue(menu.method_7597(game.player));
        mannequin.method_5814(0, 64, 8.1);
        assertFalse(menu.method_7597(game.player));
        mannequin.method_5814(0, 64, 0);
        // Once the mannequin is discarded the menu is unusable, and shift-moving slot 0 then gives
        // an empty stack.
        mannequin.method_31472();
        assertFalse(menu.method_7597(game.player));
        assertTrue(menu.method_7601(game.player, 0).method_7960());
    }
}
