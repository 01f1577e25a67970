/*
 * Supplies GeckoLib with the geometry, texture and animation files for M2Entity, returning the
 * same three valnovel paths for every instance. The animation names played by M2Entity's
 * controller are looked up in m2.animation.json.
 */
package com.valnovel.client.model;

import com.valnovel.entity.M2Entity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class M2GeoModel extends GeoModel<M2Entity> {

    @Override
    public ResourceLocation getModelResource(M2Entity animatable) {
        return new ResourceLocation("valnovel", "geo/entity/m2.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(M2Entity animatable) {
        return new ResourceLocation("valnovel", "textures/entity/m2.png");
    }

    @Override
    public ResourceLocation getAnimationResource(M2Entity animatable) {
        return new ResourceLocation("valnovel", "animations/entity/m2.animation.json");
    }
}
