// Stand-in for Minecraft's net.minecraft.world.entity.ai.control.LookControl: turns the head at once.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    private final Mob mob;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    public void m_24960_(Entity entity, float maxYRot, float maxXRot) {
        mob.lookAt(entity.eyePosition());
    }
}
