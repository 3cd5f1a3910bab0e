/*
 * A display entity whose state lives in two synced tracker entries (the AI flag and the skin name)
 * and two plain fields (the AI model id and the creator UUID), all of which method_5652 writes to
 * NBT and method_5749 reads back. When field_9236 is false, interaction either sends the
 * skin-upload packet or opens this entity as its own screen-handler factory.
 * writeScreenOpeningData puts the entity id in the buffer, MannequinMenu reads it back to find the
 * entity, and createMenu gives the menu a container that reads and writes the entity's equipment
 * slots directly. Ticking passes control to MannequinAIManager only while the AI flag is set.
 */
package cn.lanvovik.dabaojian_mannequin_mod_1787567967.entity;

import cn.lanvovik.dabaojian_mannequin_mod_1787567967.ai.MannequinAIManager;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.menu.MannequinMenu;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.networking.ModPackets;

import java.util.UUID;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

/**
 * The Mannequin entity.
 *
 * <ul>
 *   <li>Has a 5-slot equipment container (5 display slots).</li>
 *   <li>Right-click opens the mannequin inventory GUI (server-authoritative).</li>
 *   <li>Shift + Right-click opens the skin upload screen.</li>
 *   <li>Optional AI, driven by MannequinAIManager while enabled.</li>
 *   <li>Invulnerable and does not drop its equipment.</li>
 * </ul>
 */
public class MannequinEntity extends class_1308 implements ExtendedScreenHandlerFactory {

    // ── Synced data ───────────────────────────────────────────────────────────────
    private static final class_2940<Boolean> DATA_AI_ENABLED =
            class_2945.method_12791(MannequinEntity.class, class_2943.field_13323);
    /**
     * Stored as "" rather than null; getSkinName and setSkinName convert between the two, so
     * callers only ever see null for no skin.
     */
    private static final class_2940<String>  DATA_SKIN_NAME  =
            class_2945.method_12791(MannequinEntity.class, class_2943.field_13326);

    // ── NBT keys ──────────────────────────────────────────────────────────────────
    private static final String TAG_AI_ENABLED  = "MannequinAiEnabled";
    private static final String TAG_AI_MODEL    = "MannequinAiModel";
    private static final String TAG_SKIN_NAME   = "MannequinSkinName";
    private static final String TAG_CREATOR     = "MannequinCreator";

    // ── Plain fields ──────────────────────────────────────────────────────────────
    private String aiModelId = "";
    /**
     * Set only through setCreatorUuid or from the MannequinCreator tag; nothing in this class
     * takes it from the interacting player.
     */
    @Nullable private UUID creatorUuid = null;

    // ── Constructor ───────────────────────────────────────────────────────────────

    public MannequinEntity(class_1299<? extends MannequinEntity> entityType, class_1937 level) {
        super(entityType, level);
        // Invulnerable, persistent, and AI off until explicitly enabled.
        this.method_5684(true);
        this.method_5971();
        // setAiEnabled makes this same call with the negated flag, so passing true here matches
        // the tracker default of false set in method_5693.
        this.method_5977(true);
        this.field_5985 = true;
    }

    // ── Data tracker ──────────────────────────────────────────────────────────────

    @Override
    protected void method_5693() {
        super.method_5693();
        // The tracker entries get their initial values here: false and "" mean AI off and no skin
        // until a setter or NBT load changes them.
        this.field_6011.method_12784(DATA_AI_ENABLED,  false);
        this.field_6011.method_12784(DATA_SKIN_NAME,   "");
    }

    // ── AI goals ──────────────────────────────────────────────────────────────────

    // intentionally empty — AI is driven by MannequinAIManager
    @Override
    protected void method_5959() {}

    // ── AI flag ───────────────────────────────────────────────────────────────────

    public boolean isAiEnabled() {
        return this.field_6011.method_12789(DATA_AI_ENABLED);
    }

    public void setAiEnabled(boolean enabled) {
        this.field_6011.method_12778(DATA_AI_ENABLED, enabled);
        // Keeps the method_5977 argument the inverse of the flag each time the flag changes,
        // including when method_5749 loads it.
        this.method_5977(!enabled);
    }

    // ── AI model id ───────────────────────────────────────────────────────────────

    public String getAiModelId() {
        return this.aiModelId;
    }

    public void setAiModelId(String aiModelId) {
        // Null is stored as "", so this setter never leaves the field null; method_5749 assigns
        // the field directly instead of calling it.
        this.aiModelId = aiModelId != null ? aiModelId : "";
    }

    // ── Skin ──────────────────────────────────────────────────────────────────────

    /** Returns null when no skin has been set. */
    @Nullable
    public String getSkinName() {
        String s = this.field_6011.method_12789(DATA_SKIN_NAME);
        // Empty and null both mean no skin: setSkinName(null) stores "", reading "" gives null,
        // and hasSkin() then returns false.
        return (s == null || s.isEmpty()) ? null : s;
    }

    public void setSkinName(@Nullable String skinName) {
        this.field_6011.method_12778(DATA_SKIN_NAME, skinName != null ? skinName : "");
    }

    public boolean hasSkin() {
        return getSkinName() != null;
    }

    // ── Creator UUID ──────────────────────────────────────────────────────────────

    @Nullable
    public UUID getCreatorUuid() {
        return this.creatorUuid;
    }

    public void setCreatorUuid(@Nullable UUID creatorUuid) {
        this.creatorUuid = creatorUuid;
    }

    public void setMannequinName(@Nullable String name) {
        // An empty or null name is passed to method_5665 as null rather than as an empty text
        // component.
        this.method_5665(name != null && !name.isEmpty() ? class_2561.method_43470(name) : null);
    }

    @Nullable
    public String getMannequinName() {
        // Returns the plain string of method_5797 only when method_16914 reports true; method_5476
        // uses the result to choose between the stored name and the translation key.
        return this.method_16914() ? this.method_5797().getString() : null;
    }

    // ── Ticking ───────────────────────────────────────────────────────────────────

    @Override
    public void method_5773() {
        super.method_5773();
        // Vanilla ticking runs first through super. The manager is called only where field_9236 is
        // false and only while the tracker flag is on, so clearing the flag stops these calls from
        // the next tick.
        if (!this.method_37908().field_9236 && this.isAiEnabled()) {
            MannequinAIManager.tick(this);
        }
    }

    // ── Interaction ───────────────────────────────────────────────────────────────

    @Override
    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        // Where field_9236 is true this returns method_29236(true) without acting; packets and
        // screens are sent only from the other side.
        if (this.method_37908().field_9236) {
            return class_1269.method_29236(true);
        }
        // Sneaking takes priority: the skin screen is sent with this entity's id, and the
        // inventory menu is not opened.
        if (player.method_5715()) {
            if (player instanceof class_3222 serverPlayer) {
                ModPackets.openSkinUploadScreen(serverPlayer, this.method_5628());
            }
            return class_1269.method_29236(false);
        }
        if (player instanceof class_3222 serverPlayer) {
            // Opens this entity as an ExtendedScreenHandlerFactory, which leads to
            // writeScreenOpeningData and createMenu below.
            serverPlayer.method_17355(this);
        }
        return class_1269.method_29236(false);
    }

    // ── Damage / utility overrides ────────────────────────────────────────────────

    /** Mannequins must NOT drop equipment — they act like furniture. */
    @Override
    protected void method_6099(class_1282 damageSource, int lootingMultiplier, boolean allowDrops) {
        // intentionally blank — mannequins do not drop their items on death
    }

    // ── Persistence ───────────────────────────────────────────────────────────────

    @Override
    public void method_5652(class_2487 tag) {
        super.method_5652(tag);
        // The AI flag and model id are always written; the skin and creator keys are written only
        // when present, and method_5749 checks for them with method_10545 before reading.
        tag.method_10556(TAG_AI_ENABLED, this.isAiEnabled());
        tag.method_10582(TAG_AI_MODEL, this.aiModelId);
        String skinName = getSkinName();
        if (skinName != null) {
            tag.method_10582(TAG_SKIN_NAME, skinName);
        }
        if (this.creatorUuid != null) {
            tag.method_25927(TAG_CREATOR, this.creatorUuid);
        }
    }

    @Override
    public void method_5749(class_2487 tag) {
        super.method_5749(tag);
        // Goes through setAiEnabled rather than the tracker, so method_5977 is reapplied for the
        // loaded flag.
        this.setAiEnabled(tag.method_10577(TAG_AI_ENABLED));
        this.aiModelId = tag.method_10558(TAG_AI_MODEL);
        // A missing skin key becomes null, which setSkinName stores as ""; a missing creator key
        // leaves creatorUuid unchanged.
        this.setSkinName(tag.method_10545(TAG_SKIN_NAME) ? tag.method_10558(TAG_SKIN_NAME) : null);
        if (tag.method_10545(TAG_CREATOR)) {
            this.creatorUuid = tag.method_25926(TAG_CREATOR);
        }
    }

    @Override
    public class_2561 method_5476() {
        // A stored custom name wins; otherwise the entity's translation key is shown.
        String n = getMannequinName();
        return n != null ? class_2561.method_43470(n) : class_2561.method_43471(
                "entity.dabaojian_mannequin_mod_1787567967.mannequin");
    }

    @Override
    public void writeScreenOpeningData(class_3222 player, class_2540 buf) {
        // Must stay in step with MannequinMenu's buffer constructor, which reads exactly one int
        // and looks that id up in the player's world.
        buf.writeInt(this.method_5628());
    }

    @Override
    public @Nullable class_1703 createMenu(int containerId, class_1661 playerInventory, class_1657 player) {
        return new MannequinMenu(containerId, playerInventory, this);
    }

    /**
     * Creates a living inventory backed directly by the entity's equipment slots.
     * The 5 display slots map to: HEAD, CHEST, LEGS, FEET, MAINHAND.
     */
    public class_1263 createEquipmentContainer() {
        // Each call returns a fresh view with no storage of its own; every read and write goes
        // straight to the entity's equipment, so changes made through the menu show on the entity
        // at once.
        return new class_1263() {
            @Override
            public int method_5439() { return MannequinMenu.MANNEQUIN_SLOT_COUNT; }

            @Override
            public boolean method_5442() {
                // Returns false at the first non-empty slot among the five.
                for (int i = 0; i < method_5439(); i++) {
                    if (!method_5438(i).method_7960()) return false;
                }
                return true;
            }

            @Override
            public class_1799 method_5438(int index) {
                // Returns the entity's own stack, not a copy.
                return MannequinEntity.this.method_6118(slotFor(index));
            }

            @Override
            public class_1799 method_5441(int index) {
                // The copy is taken before the slot is cleared, so the caller gets the whole stack
                // while the entity's slot becomes empty.
                class_1799 copy = MannequinEntity.this.method_6118(slotFor(index)).method_7972();
                MannequinEntity.this.method_5673(slotFor(index), class_1799.field_8037);
                return copy;
            }

            @Override
            public class_1799 method_5434(int index, int count) {
                class_1799 stack = MannequinEntity.this.method_6118(slotFor(index));
                if (stack.method_7960()) return class_1799.field_8037;
                // The split part is returned, and the remaining stack is written back to the same
                // equipment slot so the entity keeps what is left.
                class_1799 split = stack.method_7971(count);
                MannequinEntity.this.method_5673(slotFor(index), stack);
                return split;
            }

            @Override
            public void method_5447(int index, class_1799 stack) {
                MannequinEntity.this.method_5673(slotFor(index), stack);
            }

            @Override
            public int method_5444() { return 1; }

            @Override
            public void method_5431() { }

            // Reports true for every player; the menu's own method_7597 checks the mannequin and
            // the player's distance.
            @Override
            public boolean method_5443(class_1657 player) { return true; }

            @Override
            public void method_5448() {
                // Clears the slots through method_5447, so each one goes through the entity's
                // equipment setter.
                for (int i = 0; i < method_5439(); i++) method_5447(i, class_1799.field_8037);
            }
        };
    }

    /** Maps GUI slot index → equipment slot. */
    public static class_1304 slotFor(int index) {
        // Indices 0–4 follow the order in which MannequinMenu adds its slots; any other index,
        // such as 7 or -1, maps to the same slot as index 4.
        return switch (index) {
            case 0 -> class_1304.field_6169;
            case 1 -> class_1304.field_6174;
            case 2 -> class_1304.field_6172;
            case 3 -> class_1304.field_6166;
            case 4 -> class_1304.field_6173;
            default -> class_1304.field_6173;
        };
    }
}
