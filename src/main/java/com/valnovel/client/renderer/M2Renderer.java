/*
 * Renders M2Entity through GeckoLib with an M2GeoModel at unit scale, and sets the inherited
 * f_114477_ field to 0.9 after construction.
 */
package com.valnovel.client.renderer;

import com.valnovel.client.model.M2GeoModel;
import com.valnovel.entity.M2Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class M2Renderer extends GeoEntityRenderer<M2Entity> {

    public M2Renderer(EntityRendererProvider.Context context) {
        super(context, new M2GeoModel());
        this.withScale(1.0F);
        this.f_114477_ = 0.9F;
    }
}
