// Stand-in for GeckoLib's software.bernie.geckolib.renderer.GeoEntityRenderer.
package software.bernie.geckolib.renderer;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> {
    private final GeoModel<T> model;

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    /** The stand-in draws no geometry, so the scale changes nothing it checks. */
    public GeoEntityRenderer<T> withScale(float scale) {
        return this;
    }

    @Override
    public void render(T entity, float partialTick) {
        // partialTick is ignored, unlike GeckoLib, which times animations with it.
        model.render(entity, entity.isMoving());
    }
}
