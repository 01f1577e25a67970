/*
 * Resolves the GeckoLib model, texture and animation locations for DigiTyperEntity under the
 * valnovel namespace. The entity passed in is ignored, so every DigiTyper shares the same three
 * resources. DigiTyperRenderer creates one of these models in its constructor.
 */
package com.valnovel.client.model;

import com.valnovel.entity.DigiTyperEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * GeckoLib 4 binds textures/geo/animations through ResourceLocations.
 */
public class DigiTyperGeoModel extends GeoModel<DigiTyperEntity> {

    @Override
    public ResourceLocation getModelResource(DigiTyperEntity animatable) {
        return new ResourceLocation("valnovel", "geo/entity/digityper.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(DigiTyperEntity animatable) {
        return new ResourceLocation("valnovel", "textures/entity/digityper.png");
    }

    @Override
    public ResourceLocation getAnimationResource(DigiTyperEntity animatable) {
        return new ResourceLocation("valnovel", "animations/entity/digityper.animation.json");
    }
}
