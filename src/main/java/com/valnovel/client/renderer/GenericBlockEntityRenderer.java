package com.valnovel.client.renderer;

import com.valnovel.blockentity.BaseGeoBlockEntity;
import com.valnovel.client.model.GenericBlockGeoModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * Single GeoBlockRenderer shared by the Geo block entity types, so we do not need one class per block.
 */
public class GenericBlockEntityRenderer<T extends BaseGeoBlockEntity> extends GeoBlockRenderer<T> {

    /**
     * One model serves every kind because GenericBlockGeoModel builds its paths from each block
     * entity it is given.
     */
    public GenericBlockEntityRenderer() {
        super(new GenericBlockGeoModel<>());
    }

    @Override
    public boolean m_5932_(T pBlockEntity) {
        // Always render, even when the block itself is off-screen.
        return true;
    }
}
