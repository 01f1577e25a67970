// Stand-in for Forge's net.minecraftforge.common.ForgeSpawnEggItem: spawns its entity where it is used.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> type;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Item.Properties properties) {
        super(properties);
        this.type = type;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        if (level.f_46443_) return InteractionResult.SUCCESS;
        // Always spawns on the block beside the clicked face; Minecraft's egg uses the clicked
        // block itself when it has no collision, and fills spawners instead.
        BlockPos pos = context.m_8083_().relative(context.getClickedFace());
        Entity entity = type.get().create(level);
        entity.setPos(pos.x() + 0.5, pos.y(), pos.z() + 0.5);
        level.addFreshEntity(entity);
        if (context.m_43723_() == null || !context.m_43723_().m_7500_()) context.m_43722_().shrink(1);
        return InteractionResult.CONSUME;
    }
}
