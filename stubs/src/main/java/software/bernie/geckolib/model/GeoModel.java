// Stand-in for GeckoLib's software.bernie.geckolib.model.GeoModel, with the checks a render makes of its files.
package software.bernie.geckolib.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;

public abstract class GeoModel<T extends GeoAnimatable> {
    public abstract ResourceLocation getModelResource(T animatable);

    public abstract ResourceLocation getTextureResource(T animatable);

    public abstract ResourceLocation getAnimationResource(T animatable);

    /**
     * One render: the geometry must be a geo file, the texture an image, and each animation a controller
     * plays must be named in the animation file.
     */
    public void render(T animatable, boolean moving) {
        // Files are read again on every render here; GeckoLib loads them once into a cache when
        // resources reload.
        if (!json(getModelResource(animatable)).has("minecraft:geometry")) {
            throw new IllegalStateException("no geometry in " + getModelResource(animatable));
        }
        String texture = path(getTextureResource(animatable));
        try (InputStream in = ResourceManager.open(texture)) {
            if (ImageIO.read(in) == null) throw new IllegalStateException("not an image: " + texture);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        JsonObject animations = json(getAnimationResource(animatable)).getAsJsonObject("animations");
        for (AnimationController<?> controller : animatable.getAnimatableInstanceCache().getManagerForId(0).getAnimationControllers().values()) {
            controller.process(moving);
            RawAnimation playing = controller.getCurrentAnimation();
            if (playing == null) continue;
            for (RawAnimation.Stage stage : playing.stages()) {
                if (!animations.has(stage.animation())) {
                    throw new IllegalStateException("animation " + stage.animation() + " is not in " + getAnimationResource(animatable));
                }
            }
        }
    }

    private static JsonObject json(ResourceLocation location) {
        return ResourceManager.json(path(location));
    }

    private static String path(ResourceLocation location) {
        return "assets/" + location.namespace() + "/" + location.path();
    }
}
