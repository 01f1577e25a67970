// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.RandomLookAroundGoal: now and then turns to a random side.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.world.entity.Mob;

public class RandomLookAroundGoal extends Goal {
    private final Mob mob;
    private final Random random = new Random(3);
    private int lookTime;

    public RandomLookAroundGoal(Mob mob) {
        this.mob = mob;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        return random.nextFloat() < 0.02F;
    }

    @Override
    public boolean m_8045_() {
        return lookTime > 0;
    }

    @Override
    public void start() {
        lookTime = 20 + random.nextInt(20);
        // Turns the body at once; the game's goal aims the look control at a random point each
        // tick.
        mob.yRot = random.nextFloat() * 360.0F;
    }

    @Override
    public void m_8037_() {
        lookTime--;
    }
}
