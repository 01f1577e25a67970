// Stand-in for GeckoLib's software.bernie.geckolib.core.animation.AnimationController: tracks what it plays, not frames.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

import org.jetbrains.annotations.Nullable;

public class AnimationController<T extends GeoAnimatable> {
    private final T animatable;
    private final String name;
    private final AnimationStateHandler<T> handler;
    @Nullable
    private RawAnimation current;
    private boolean needsReset;
    private int starts;

    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.animatable = animatable;
        this.name = name;
        this.handler = handler;
    }

    public String getName() {
        return name;
    }

    public void forceAnimationReset() {
        needsReset = true;
    }

    /** A new animation, or a forced reset, starts playing from its first frame. */
    public void setAnimation(RawAnimation animation) {
        if (needsReset || !animation.equals(current)) {
            current = animation;
            starts++;
        }
        needsReset = false;
    }

    /** One render pass: runs the handler; STOP stops whatever played. */
    public void process(boolean moving) {
        if (handler.handle(new AnimationState<>(this, moving)) == PlayState.STOP) current = null;
    }

    @Nullable
    public RawAnimation getCurrentAnimation() {
        return current;
    }

    /** How many times an animation has started from its first frame. */
    public int starts() {
        return starts;
    }

    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
