/*
 * A pathfinding mob that chases the nearest qualifying player, damages that player when very
 * close, and, while running, starts breaking security doors it bumps into. Two synced integers
 * carry its state to clients. MOVE_STATE is set by the chase goal, and ACTION_STATE marks a timed
 * door punch or jumpscare. Server logic in the tick and the goal writes these values, and the
 * GeckoLib controller reads them to pick an animation. While an action is active, the chase goal
 * stands still and only turns toward its target.
 */
package com.valnovel.entity;

import com.valnovel.block.MultiblockHelper;
import com.valnovel.block.SecurityDoorBlock;
import com.valnovel.blockentity.SecurityDoorBlockEntity;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class M2Entity extends PathfinderMob implements GeoEntity {

    /**
     * Movement mode shared with clients: 0 when idle or acting, 1 for the slower chase beyond
     * distance 25, and 2 for running, which is the only value that enables door breaking.
     */
    private static final EntityDataAccessor<Integer> MOVE_STATE =
            SynchedEntityData.m_135353_(M2Entity.class, EntityDataSerializers.f_135028_);
    /**
     * Current timed action, one of the ACTION_ constants. The tick method resets it to ACTION_NONE
     * when actionTicks counts down to zero.
     */
    private static final EntityDataAccessor<Integer> ACTION_STATE =
            SynchedEntityData.m_135353_(M2Entity.class, EntityDataSerializers.f_135028_);

    private static final int ACTION_NONE = 0;
    private static final int ACTION_DOOR_PUNCH = 1;
    private static final int ACTION_JUMPSCARE = 2;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Countdowns in ticks, each decremented once per tick down to zero. They are plain fields, not
     * part of the synced data.
     */
    private int attackCooldown;
    private int doorPunchCooldown;
    private int actionTicks;
    /**
     * Name of the animation chosen on the previous controller pass, kept only to detect when the
     * choice changes.
     */
    private String lastAnimation = "";

    public M2Entity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 8;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Both synced values are registered here with their defaults, MOVE_STATE at 0 and
        // ACTION_STATE at ACTION_NONE, before any get or set on them.
        this.f_19804_.m_135372_(MOVE_STATE, 0);
        this.f_19804_.m_135372_(ACTION_STATE, ACTION_NONE);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers win when goals compete for the same flags, so chasing at 1 overrides
        // strolling and looking around, while FloatGoal at 0 comes first.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new ChasePlayerGoal(this));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (this.attackCooldown > 0) {
            this.attackCooldown--;
        }
        if (this.doorPunchCooldown > 0) {
            this.doorPunchCooldown--;
        }
        // Only the step down to zero clears ACTION_STATE, so an action lasts exactly its tick
        // count. For example, startAction(ACTION_DOOR_PUNCH, 65) clears after 65 ticks.
        if (this.actionTicks > 0) {
            this.actionTicks--;
            if (this.actionTicks == 0) {
                this.f_19804_.m_135381_(ACTION_STATE, ACTION_NONE);
            }
        }

        // Door scanning runs only when the level's f_46443_ flag is false and MOVE_STATE is 2.
        if (!this.m_9236_().f_46443_ && this.isRunning()) {
            tryBreakNearbyDoor();
        }
    }

    /**
     * Scans every block position in a search box around the mob with margins 0.75, 0.30 and 0.75.
     * It starts breaking the first closed, intact security door found, and does nothing while
     * doorPunchCooldown is above zero.
     */
    private void tryBreakNearbyDoor() {
        if (this.doorPunchCooldown > 0) {
            return;
        }

        AABB search = this.m_20191_().m_82377_(0.75D, 0.30D, 0.75D);
        Set<BlockPos> checked = new HashSet<>();

        BlockPos.m_121990_(
                BlockPos.m_274561_(search.f_82288_, search.f_82289_, search.f_82290_),
                BlockPos.m_274561_(search.f_82291_, search.f_82292_, search.f_82293_)
        ).forEach(current -> {
            // Every part of a multiblock door resolves to its master. The checked set skips
            // repeats, so each door is tested once per scan, and the cooldown set by a punch ends
            // the scan at the first door.
            BlockPos pos = MultiblockHelper.resolveMaster(this.m_9236_(), current);
            if (this.doorPunchCooldown > 0 || !checked.add(pos)) {
                return;
            }

            BlockState state = this.m_9236_().m_8055_(pos);
            // Skips anything that is not a SecurityDoorBlock or is already open, broken or
            // breaking, so a door already mid-break is not punched again.
            if (!(state.m_60734_() instanceof SecurityDoorBlock)
                    || state.m_61143_(SecurityDoorBlock.OPEN)
                    || state.m_61143_(SecurityDoorBlock.BROKEN)
                    || state.m_61143_(SecurityDoorBlock.BREAKING)) {
                return;
            }

            BlockEntity blockEntity = this.m_9236_().m_7702_(pos);
            // The master position must also hold a SecurityDoorBlockEntity, since that entity runs
            // the break.
            if (!(blockEntity instanceof SecurityDoorBlockEntity door)) {
                return;
            }

            // The punch freezes the mob for 65 ticks and blocks further punches for 90. That
            // leaves 25 ticks of chasing after the action ends before another door can be hit.
            door.startBreakingDoor();
            startAction(ACTION_DOOR_PUNCH, 65);
            this.doorPunchCooldown = 90;
            this.m_5496_(SoundEvents.f_12600_, 1.0F, 0.55F);
        });
    }

    /**
     * Players for which m_7500_ or m_5833_ is true are skipped, the same filter the chase goal
     * uses. Otherwise the mob deals 6 damage when the m_20280_ value is under 4. The 35-tick
     * cooldown outlasts the 30-tick jumpscare by 5 ticks.
     */
    private void hurtClosePlayer(Player player) {
        if (player.m_7500_() || player.m_5833_()) {
            return;
        }

        if (this.attackCooldown <= 0 && this.m_20280_(player) < 4.0D) {
            DamageSource source = this.m_269291_().m_269333_(this);
            player.m_6469_(source, 6.0F);
            startAction(ACTION_JUMPSCARE, 30);
            this.attackCooldown = 35;
            this.m_5496_(SoundEvents.f_215769_, 0.9F, 1.3F);
        }
    }

    /**
     * Only MOVE_STATE 2 counts as running; the fast-walk value 1 does not.
     */
    public boolean isRunning() {
        return this.f_19804_.m_135370_(MOVE_STATE) == 2;
    }

    private void setMoveState(int state) {
        this.f_19804_.m_135381_(MOVE_STATE, state);
    }

    private boolean isActing() {
        return this.f_19804_.m_135370_(ACTION_STATE) != ACTION_NONE;
    }

    /**
     * Starting an action stops navigation and drops MOVE_STATE to 0. This also halts door scanning
     * until the chase goal sets running again after the action ends.
     */
    private void startAction(int actionState, int ticks) {
        this.f_19804_.m_135381_(ACTION_STATE, actionState);
        this.actionTicks = ticks;
        this.m_21573_().m_26573_();
        setMoveState(0);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Checks run in priority order: an active action beats running, running beats fast walk,
        // and fast walk beats the plain walk GeckoLib reports from movement, with idle as the
        // fallback. Actions play once and movement animations loop. The 4 is the transition length
        // in ticks.
        controllers.add(new AnimationController<>(this, "controller", 4, state -> {
            String animationName;
            RawAnimation rawAnimation;

            if (this.f_19804_.m_135370_(ACTION_STATE) == ACTION_DOOR_PUNCH) {
                animationName = "animation.entity.m2.mimic_door_punch";
                rawAnimation = RawAnimation.begin().thenPlay(animationName);
            } else if (this.f_19804_.m_135370_(ACTION_STATE) == ACTION_JUMPSCARE) {
                animationName = "animation.entity.m2.mimic_jumpscare";
                rawAnimation = RawAnimation.begin().thenPlay(animationName);
            } else if (this.isRunning()) {
                animationName = "animation.entity.m2.mimic_run";
                rawAnimation = RawAnimation.begin().thenLoop(animationName);
            } else if (this.f_19804_.m_135370_(MOVE_STATE) == 1) {
                animationName = "animation.entity.m2.mimic_fast_walk";
                rawAnimation = RawAnimation.begin().thenLoop(animationName);
            } else if (state.isMoving()) {
                animationName = "animation.entity.m2.mimic_walk";
                rawAnimation = RawAnimation.begin().thenLoop(animationName);
            } else {
                animationName = "animation.entity.m2.mimic_idle";
                rawAnimation = RawAnimation.begin().thenLoop(animationName);
            }

            // Resetting the controller when the chosen name changes makes the new animation start
            // from its beginning, so a play-once punch or jumpscare is shown from its first frame.
            if (!animationName.equals(this.lastAnimation)) {
                state.getController().forceAnimationReset();
                this.lastAnimation = animationName;
            }

            return state.setAndContinue(rawAnimation);
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    /**
     * Targets the closest player who passes the m_7500_, m_5833_ and m_142582_ checks. The mob
     * keeps following while those checks hold and the target stays within the continue limit.
     */
    private static class ChasePlayerGoal extends Goal {

        private final M2Entity mimic;
        private Player target;

        ChasePlayerGoal(M2Entity mimic) {
            this.mimic = mimic;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            // Collects qualifying players in the box from m_82400_(40.0) around the mob and keeps
            // the one with the smallest m_20280_ value. An empty list leaves target null, so the
            // goal does not start.
            List<Player> players = this.mimic.m_9236_().m_6443_(Player.class, this.mimic.m_20191_().m_82400_(40.0D), player ->
                    !player.m_7500_() && !player.m_5833_() && this.mimic.m_142582_(player));
            this.target = players.stream()
                    .min((a, b) -> Double.compare(this.mimic.m_20280_(a), this.mimic.m_20280_(b)))
                    .orElse(null);
            return this.target != null;
        }

        @Override
        public boolean m_8045_() {
            // Each tick the target must pass m_6084_ and the same player filters, and its m_20280_
            // value must be at most 48 * 48 = 2304. Failing any check ends the goal.
            return this.target != null
                    && this.target.m_6084_()
                    && !this.target.m_7500_()
                    && !this.target.m_5833_()
                    && this.mimic.m_20280_(this.target) <= 48.0D * 48.0D
                    && this.mimic.m_142582_(this.target);
        }

        @Override
        public void m_8041_() {
            // Clearing the target, halting navigation and returning MOVE_STATE to 0 means a chase
            // that stops mid-run also stops door breaking.
            this.target = null;
            this.mimic.m_21573_().m_26573_();
            this.mimic.setMoveState(0);
        }

        @Override
        public void m_8037_() {
            if (this.target == null) {
                return;
            }

            // During an action the mob holds still and only turns to face the target, so the punch
            // and jumpscare play in place.
            if (this.mimic.isActing()) {
                this.mimic.m_21573_().m_26573_();
                this.mimic.m_21563_().m_24960_(this.target, 30.0F, 30.0F);
                return;
            }

            double distance = this.mimic.m_20270_(this.target);
            // Within distance 25 the mob runs at speed 1.3 with MOVE_STATE 2. Farther out it moves
            // at 0.95 with MOVE_STATE 1, so a target 30 away gets the fast-walk animation and no
            // door breaking.
            boolean running = distance <= 25.0D;
            this.mimic.setMoveState(running ? 2 : 1);
            this.mimic.m_21563_().m_24960_(this.target, 30.0F, 30.0F);
            this.mimic.m_21573_().m_5624_(this.target, running ? 1.3D : 0.95D);
            // The damage check runs on every chase tick but only hits once attackCooldown has
            // expired and the target is close enough.
            this.mimic.hurtClosePlayer(this.target);
        }
    }
}
