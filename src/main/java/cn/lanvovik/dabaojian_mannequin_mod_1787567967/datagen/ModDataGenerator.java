/*
 * Fabric data-generation hook that creates one pack on the generator and adds no providers to it,
 * so the pack produces no data files.
 */
package cn.lanvovik.dabaojian_mannequin_mod_1787567967.datagen;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

/**
 * Fabric data-generation entry point.
 */
public class ModDataGenerator implements DataGeneratorEntrypoint {

    @Override
    public void onInitializeDataGenerator(FabricDataGenerator generator) {
        generator.createPack();
    }
}
