/*
 * Base block entity for GeckoLib-animated blocks: it holds a GeoBlockKind, one animation
 * controller and a forced clip that can be played for a set number of ticks. playOnce stores the
 * clip, its tick budget and a bumped nonce, then calls sync(). sync() calls m_6596_ and, on a
 * level with f_46443_ false, sends a block update. tick counts the budget down and clears the clip
 * at zero. The controller reads currentAnimation(), which subclasses override, and restarts
 * playback when the clip name or the forced nonce changes.
 */
package com.valnovel.blockentity;

import com.valnovel.content.GeoBlockKind;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public abstract class BaseGeoBlockEntity extends BlockEntity implements GeoBlockEntity {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private final GeoBlockKind kind;
    protected String forcedAnimation = "";
    /**
     * forcedAnimationTicks is a countdown, and zero means no expiry is pending.
     * forcedAnimationNonce rises on every playOnce, so a repeat of the clip already playing can be
     * told apart from it.
     */
    protected int forcedAnimationTicks;
    protected int forcedAnimationNonce;
    /**
     * lastAnimation and lastForcedAnimationNonce are controller bookkeeping and are never saved.
     * The starting value -1 differs from any nonce that playOnce can produce, because the nonce
     * starts at 0 and only increases.
     */
    private String lastAnimation = "";
    private int lastForcedAnimationNonce = -1;

    protected BaseGeoBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, GeoBlockKind kind) {
        super(type, pos, state);
        this.kind = kind;
    }

    public GeoBlockKind kind() {
        return kind;
    }

    public String textureName() {
        return kind.texture();
    }

    public void playOnce(String animation, int ticks) {
        forcedAnimation = animation;
        forcedAnimationTicks = ticks;
        forcedAnimationNonce++;
        sync();
    }

    public static void tick(BaseGeoBlockEntity entity) {
        // The countdown only decrements while positive, so a budget of 0 never clears the clip.
        // For example, playOnce(..., 130) clears it on the 130th tick call, and the clearing calls
        // sync() as well.
        if (entity.forcedAnimationTicks > 0 && --entity.forcedAnimationTicks == 0) {
            entity.forcedAnimation = "";
            entity.sync();
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "controller", 0, state -> {
            String animation = currentAnimation();
            // A null or empty clip stops the controller and forgets lastAnimation, so the next
            // non-empty clip is treated as new and restarts.
            if (animation == null || animation.isEmpty()) {
                lastAnimation = "";
                return PlayState.STOP;
            }
            // forced is true only when the clip shown is the forced one, not a clip chosen by a
            // subclass's currentAnimation.
            boolean forced = !forcedAnimation.isEmpty() && animation.equals(forcedAnimation);
            if (!animation.equals(lastAnimation) || (forced && forcedAnimationNonce != lastForcedAnimationNonce)) {
                // Restart the controller when the clip changes or the same forced clip is played again.
                state.getController().forceAnimationReset();
                lastAnimation = animation;
                if (forced) lastForcedAnimationNonce = forcedAnimationNonce;
            }
            // thenPlayAndHold holds the clip's last frame once it ends instead of looping it.
            return state.setAndContinue(RawAnimation.begin().thenPlayAndHold(animation));
        }));
    }

    protected String currentAnimation() {
        return forcedAnimation;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // The nonce is saved alongside the clip, so a tag read back through m_142466_ carries a
        // changed nonce when the same clip is played again.
        tag.m_128359_("ForcedAnimation", forcedAnimation);
        tag.m_128405_("ForcedAnimationTicks", forcedAnimationTicks);
        tag.m_128405_("ForcedAnimationNonce", forcedAnimationNonce);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        forcedAnimation = tag.m_128461_("ForcedAnimation");
        forcedAnimationTicks = tag.m_128451_("ForcedAnimationTicks");
        forcedAnimationNonce = tag.m_128451_("ForcedAnimationNonce");
    }

    @Override
    public CompoundTag m_5995_() {
        return m_187482_();
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    public void sync() {
        m_6596_();
        // m_6596_ always runs. The block update with flag 3 is sent only when f_58857_ is set and
        // its f_46443_ is false.
        if (f_58857_ != null && !f_58857_.f_46443_) {
            BlockState state = m_58900_();
            f_58857_.m_7260_(f_58858_, state, state, 3);
        }
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return getUpdatePacket();
    }
}
