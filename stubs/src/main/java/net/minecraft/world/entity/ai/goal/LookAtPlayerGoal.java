// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.LookAtPlayerGoal: now and then looks at the nearest one in range.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.Random;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    private final Mob mob;
    private final Class<? extends LivingEntity> lookAtType;
    private final float range;
    /**
     * The fixed seed makes the rolls repeat from run to run, and each goal keeps its own sequence;
     * the game's goal draws from the mob's random source.
     */
    private final Random random = new Random(2);
    private LivingEntity target;
    private int lookTime;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float range) {
        this.mob = mob;
        this.lookAtType = lookAtType;
        this.range = range;
        m_7021_(EnumSet.of(Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (random.nextFloat() >= 0.02F) return false;
        target = mob.m_9236_().m_6443_(lookAtType, mob.m_20191_().m_82400_(range), entity -> entity != mob).stream()
                .min(Comparator.comparingDouble(mob::m_20280_)).orElse(null);
        return target != null;
    }

    @Override
    public boolean m_8045_() {
        return target.m_6084_() && mob.m_20280_(target) <= range * range && lookTime > 0;
    }

    @Override
    public void start() {
        lookTime = 40 + random.nextInt(40);
    }

    @Override
    public void m_8037_() {
        mob.m_21563_().m_24960_(target, 10.0F, 10.0F);
        lookTime--;
    }
}
