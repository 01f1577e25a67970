// Stand-in for GeckoLib's software.bernie.geckolib.core.animation.RawAnimation: the stages to play, in order.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
    private final List<Stage> stages = new ArrayList<>();

    private RawAnimation() {
    }

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    public RawAnimation thenPlay(String animation) {
        return then(animation, "play_once");
    }

    public RawAnimation thenLoop(String animation) {
        return then(animation, "loop");
    }

    public RawAnimation thenPlayAndHold(String animation) {
        return then(animation, "hold_on_last_frame");
    }

    private RawAnimation then(String animation, String loop) {
        stages.add(new Stage(animation, loop));
        return this;
    }

    public List<Stage> stages() {
        return stages;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RawAnimation raw && raw.stages.equals(stages);
    }

    @Override
    public int hashCode() {
        return stages.hashCode();
    }

    /**
     * Loop kinds are plain strings here; GeckoLib's stages hold a loop type.
     */
    public record Stage(String animation, String loop) {
    }
}
