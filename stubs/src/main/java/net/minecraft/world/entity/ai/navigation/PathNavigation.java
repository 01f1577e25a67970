// Stand-in for Minecraft's net.minecraft.world.entity.ai.navigation.PathNavigation: walks straight at its goal.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class PathNavigation {
    private final Mob mob;
    @Nullable
    private Entity targetEntity;
    @Nullable
    private Vec3 target;
    private double speed;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    /**
     * Both start methods return true; the game's navigation returns false when it finds no path.
     */
    public boolean m_5624_(Entity entity, double speed) {
        this.targetEntity = entity;
        this.target = null;
        this.speed = speed;
        return true;
    }

    public boolean moveTo(Vec3 target, double speed) {
        this.targetEntity = null;
        this.target = target;
        this.speed = speed;
        return true;
    }

    public void m_26573_() {
        targetEntity = null;
        target = null;
    }

    public boolean isDone() {
        return targetEntity == null && target == null;
    }

    /** One step of speed times the mob's movement speed; stops within a block of its goal. */
    public void tick() {
        Vec3 goal = targetEntity != null ? targetEntity.position() : target;
        if (goal == null) return;
        Vec3 at = mob.position();
        double dx = goal.x() - at.x();
        double dz = goal.z() - at.z();
        double distance = Math.hypot(dx, dz);
        if (distance < 1.0) {
            target = null;
            return;
        }
        double step = Math.min(distance - 1.0 + 1.0E-3, speed * mob.getAttributeValue(Attributes.f_22279_));
        mob.yRot = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
        mob.move(dx / distance * step, dz / distance * step);
    }
}
