// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal: now and then walks somewhere near.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class WaterAvoidingRandomStrollGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;
    private final Random random = new Random(1);

    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        return random.nextInt(120) == 0;
    }

    @Override
    public boolean m_8045_() {
        return !mob.m_21573_().isDone();
    }

    @Override
    public void start() {
        Vec3 at = mob.position();
        // Takes any point up to 10 blocks off on x and z, with no water or reachability check as
        // the game makes.
        mob.m_21573_().moveTo(at.add(random.nextInt(21) - 10, 0, random.nextInt(21) - 10), speed);
    }

    @Override
    public void m_8041_() {
        mob.m_21573_().m_26573_();
    }
}
