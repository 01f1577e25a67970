/*
 * Draws DigiTyperEntity through GeckoLib with its own DigiTyperGeoModel, then sets the inherited
 * f_114477_ field to 0.55 after the parent constructor has run.
 */
package com.valnovel.client.renderer;

import com.valnovel.client.model.DigiTyperGeoModel;
import com.valnovel.entity.DigiTyperEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class DigiTyperRenderer extends GeoEntityRenderer<DigiTyperEntity> {

    public DigiTyperRenderer(EntityRendererProvider.Context context) {
        super(context, new DigiTyperGeoModel());
        this.f_114477_ = 0.55F;
    }
}
