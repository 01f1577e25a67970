// Stand-in for Minecraft's net.minecraft.world.entity.Mob: goals and navigation run on the server each tick.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector();
    protected int f_21364_;
    private final PathNavigation navigation = new PathNavigation(this);
    private final LookControl lookControl = new LookControl(this);
    private boolean noAi;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (level != null && !level.f_46443_) m_8099_();
    }

    protected void m_8099_() {
    }

    public static AttributeSupplier.Builder m_21552_() {
        return createLivingAttributes().add(Attributes.f_22277_);
    }

    public PathNavigation m_21573_() {
        return navigation;
    }

    public LookControl m_21563_() {
        return lookControl;
    }

    public void m_21557_(boolean noAi) {
        this.noAi = noAi;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        lastStep = 0;
        // Only goals and navigation tick here; the game's mob also ticks its target selector and
        // its look, move and jump controls in its server AI step.
        if (!noAi && !m_9236_().f_46443_) {
            f_21345_.tick();
            navigation.tick();
        }
    }
}
