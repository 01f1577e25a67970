// Stand-in for Minecraft's net.minecraft.world.entity.Entity.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static final DamageSources DAMAGE_SOURCES = new DamageSources();
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    private final EntityType<?> type;
    private Level level;
    private double x;
    private double y;
    private double z;
    public float yRot;
    public float xRot;
    private boolean shiftKeyDown;
    private boolean removed;
    protected double lastStep;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_8097_();
    }

    protected abstract void m_8097_();

    /**
     * Empty in this stub, while Minecraft's Entity.tick runs baseTick, which updates fire, air and
     * portal state.
     */
    public void m_8119_() {
    }

    public Level m_9236_() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public EntityType<?> getType() {
        return type;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3 position() {
        return new Vec3(x, y, z);
    }

    public Vec3 eyePosition() {
        return new Vec3(x, y + type.height * 0.85, z);
    }

    /** Moves sideways unless a block's collision shape is in the way, trying each axis alone when both fail. */
    public void move(double dx, double dz) {
        double startX = x;
        double startZ = z;
        for (double[] step : new double[][] {{dx, dz}, {dx, 0}, {0, dz}}) {
            if (m_9236_().noCollision(m_20191_().move(step[0], 0, step[1]))) {
                x += step[0];
                z += step[1];
                break;
            }
        }
        lastStep = Math.hypot(x - startX, z - startZ);
    }

    public boolean isMoving() {
        return lastStep > 0.015;
    }

    /** Turns to look at a point from the eyes. */
    public void lookAt(Vec3 target) {
        Vec3 eye = eyePosition();
        double dx = target.x() - eye.x();
        double dz = target.z() - eye.z();
        yRot = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
        xRot = (float) -Math.toDegrees(Math.atan2(target.y() - eye.y(), Math.hypot(dx, dz)));
    }

    public Vec3 lookAngle() {
        double yaw = Math.toRadians(yRot);
        double pitch = Math.toRadians(xRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public AABB m_20191_() {
        return new AABB(x - type.width / 2, y, z - type.width / 2, x + type.width / 2, y + type.height, z + type.width / 2);
    }

    public float m_20270_(Entity other) {
        return (float) Math.sqrt(m_20280_(other));
    }

    public double m_20280_(Entity other) {
        return m_20275_(other.x, other.y, other.z);
    }

    public double m_20275_(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    public boolean m_6084_() {
        return !removed;
    }

    /**
     * Takes no removal reason, unlike Minecraft's remove, which requires one.
     */
    public void remove() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean down) {
        shiftKeyDown = down;
    }

    /** The stand-in has no sound device. */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public DamageSources m_269291_() {
        return DAMAGE_SOURCES;
    }

    /**
     * Minecraft's Entity declares both save hooks abstract, but here they are empty, so a subclass
     * need not override them.
     */
    protected void m_7380_(CompoundTag tag) {
    }

    protected void m_7378_(CompoundTag tag) {
    }
}
