// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        this(type, level, DefaultAttributes.getSupplier(type));
    }

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level, AttributeSupplier attributes) {
        super(type, level);
        this.attributes = attributes;
        this.health = (float) attributes.getValue(Attributes.f_22276_);
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return new AttributeSupplier.Builder().add(Attributes.f_22276_).add(Attributes.f_22279_);
    }

    @Override
    protected void m_8097_() {
    }

    public double getAttributeValue(Attribute attribute) {
        return attributes.getValue(attribute);
    }

    public float getHealth() {
        return health;
    }

    /**
     * Takes off the raw amount, unlike Minecraft's hurt, which applies armour, invulnerability
     * ticks and death handling.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (health <= 0) return false;
        health = Math.max(0, health - amount);
        return true;
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0;
    }

    /** Clear when no block's collision shape lies on the line between the two pairs of eyes. */
    public boolean m_142582_(Entity other) {
        // No distance cap here, whereas Minecraft's check fails beyond 128 blocks.
        return other.m_9236_() == m_9236_() && m_9236_().clip(eyePosition(), other.eyePosition(), false) == null;
    }
}
