/*
 * Draws MannequinEntity with a class_591 model plus one class_970 feature built from two further
 * baked layers. The texture comes from MannequinSkinCache, keyed by both the entity's numeric id
 * and its skin name. The name label is drawn only when an extra entity check passes.
 */
package cn.lanvovik.dabaojian_mannequin_mod_1787567967.client.entity;

import cn.lanvovik.dabaojian_mannequin_mod_1787567967.client.skin.MannequinSkinCache;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.entity.MannequinEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_591;
import net.minecraft.class_8136;
import net.minecraft.class_909;
import net.minecraft.class_970;

@Environment(EnvType.CLIENT)
public class MannequinRenderer extends class_909<MannequinEntity, class_591<MannequinEntity>> {

    public MannequinRenderer(class_5617.class_5618 context) {
        super(context, new class_591<>(context.method_32167(class_5602.field_27577), false), 0.5f);
        method_4046(new class_970(this,
                new class_8136(context.method_32167(class_5602.field_27579)),
                new class_8136(context.method_32167(class_5602.field_27580)),
                context.method_48481()));
    }

    @Override
    public class_2960 method_3931(MannequinEntity entity) {
        // The numeric id is passed alongside the skin name; it is the same key the upload screen
        // gives putLocalApplied.
        return MannequinSkinCache.get(entity.method_5628(), entity.getSkinName());
    }

    @Override
    protected boolean method_4071(MannequinEntity entity) {
        // Because of the short-circuit, the superclass test runs only after method_5807() returns
        // true.
        return entity.method_5807() && super.method_4071(entity);
    }
}
