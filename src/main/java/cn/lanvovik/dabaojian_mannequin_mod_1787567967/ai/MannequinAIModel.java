/*
 * Contract for a mannequin AI: getId supplies the key MannequinAIManager stores it under, and tick
 * receives the entity to act on.
 */
package cn.lanvovik.dabaojian_mannequin_mod_1787567967.ai;

import cn.lanvovik.dabaojian_mannequin_mod_1787567967.entity.MannequinEntity;

import net.minecraft.class_2960;

public interface MannequinAIModel {

    class_2960 getId();

    void tick(MannequinEntity entity);
}
