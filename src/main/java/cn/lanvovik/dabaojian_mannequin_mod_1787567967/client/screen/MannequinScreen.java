/*
 * Container screen for MannequinMenu: a fixed 176 by 166 translucent panel with a grey square
 * behind each menu slot, plus one button. The button sends OpenSkinScreenPacket with the
 * mannequin's entity id to the server. The menu supplies both the slots drawn here and the
 * mannequin the button reads.
 */
package cn.lanvovik.dabaojian_mannequin_mod_1787567967.client.screen;

import cn.lanvovik.dabaojian_mannequin_mod_1787567967.menu.MannequinMenu;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.networking.packet.OpenSkinScreenPacket;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_465;

@Environment(EnvType.CLIENT)
public class MannequinScreen extends class_465<MannequinMenu> {

    public MannequinScreen(MannequinMenu menu, class_1661 playerInventory, class_2561 title) {
        super(menu, playerInventory, title);
        // These two sizes are the panel extent that method_2389 fills, measured from
        // field_2776/field_2800.
        field_2792 = 176;
        field_2779 = 166;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // The button sits 110 right and 8 down from the panel corner and is 60 by 16, so its right
        // edge lands at 170 inside the 176-wide panel.
        int skinBtnX = field_2776 + 110;
        int skinBtnY = field_2800 + 8;
        method_37063(class_4185.method_46430(
                class_2561.method_43471("screen.dabaojian_mannequin_mod_1787567967.skin_upload"),
                btn -> {
                    // No packet is sent when the menu has no mannequin.
                    if (field_2797.getMannequin() != null) {
                        ClientPlayNetworking.send(new OpenSkinScreenPacket(field_2797.getMannequin().method_5628()));
                    }
                })
                .method_46434(skinBtnX, skinBtnY, 60, 16)
                .method_46431());
    }

    @Override
    protected void method_2389(class_332 graphics, float partialTick, int mouseX, int mouseY) {
        // 0xC0101010 is ARGB: alpha 0xC0 (192 of 255) over near-black.
        graphics.method_25294(field_2776, field_2800, field_2776 + field_2792, field_2800 + field_2779, 0xC0101010);
        for (class_1735 slot : field_2797.field_7761) {
            // Each square spans from one pixel before the slot position to 17 past it, 18 pixels
            // in all; a slot at 8,84 fills 7..25 by 83..101 relative to the panel.
            graphics.method_25294(field_2776 + slot.field_7873 - 1, field_2800 + slot.field_7872 - 1,
                    field_2776 + slot.field_7873 + 17, field_2800 + slot.field_7872 + 17, 0xFF6B6B6B);
        }
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        // method_25420 runs before super so it stays underneath, and method_2380 runs after super
        // so it draws above the slots and widgets.
        method_25420(graphics);
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        method_2380(graphics, mouseX, mouseY);
    }
}
