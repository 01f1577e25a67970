package com.valnovel.client.model;

import com.valnovel.blockentity.BaseGeoBlockEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Generic GeckoLib resource resolver shared by the {@link com.valnovel.content.GeoBlockKind}
 * blocks. Resolves model / texture / animation by namespaced path using the block entity's kind.
 */
public class GenericBlockGeoModel<T extends BaseGeoBlockEntity> extends GeoModel<T> {

    @Override
    public ResourceLocation getModelResource(T animatable) {
        return new ResourceLocation("valnovel", "geo/block/" + animatable.kind().model() + ".geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(T animatable) {
        // The texture comes from the block entity's textureName(), not from the kind as the model
        // and animation do.
        return new ResourceLocation("valnovel", "textures/block/" + animatable.textureName() + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(T animatable) {
        String animation = animatable.kind().animation();
        // Kinds with a null animation (DATA_DIVER, M2_BLOCK) all load the shared empty animation
        // file, so that file must exist.
        if (animation == null) {
            return new ResourceLocation("valnovel", "animations/empty.animation.json");
        }
        return new ResourceLocation("valnovel", "animations/" + animation + ".animation.json");
    }
}
