// Stand-in for Minecraft's net.minecraft.world.entity.item.ItemEntity: a dropped stack lying in the world.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ItemEntity extends Entity {
    private static final EntityType<ItemEntity> TYPE = EntityType.Builder.<ItemEntity>m_20704_((type, level) -> null, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("item");
    /**
     * The stack sits in a plain final field; the game keeps it in synced entity data and has a
     * setter.
     */
    private final ItemStack stack;

    public ItemEntity(Level level, Vec3 pos, ItemStack stack) {
        super(TYPE, level);
        this.stack = stack;
        setPos(pos.x(), pos.y(), pos.z());
    }

    public ItemStack getItem() {
        return stack;
    }

    @Override
    protected void m_8097_() {
    }
}
