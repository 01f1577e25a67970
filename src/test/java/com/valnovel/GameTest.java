package com.valnovel;

import com.valnovel.blockentity.BaseGeoBlockEntity;
import com.valnovel.content.PermissionLevel;
import com.valnovel.registry.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.renderer.GeoBlockRenderer;

/** A fresh world with the mod loaded and one survival player at the origin, facing south. */
abstract class GameTest {
    protected final Minecraft mc = Minecraft.start();
    protected final ServerPlayer player = mc.f_91074_;

    protected ServerLevel level() {
        return mc.server();
    }

    protected void hold(ItemStack stack) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
    }

    protected void hold(RegistryObject<Item> item) {
        hold(new ItemStack(item.get()));
    }

    protected void holdDiver(PermissionLevel level) {
        hold(ModItems.dataDiver(level));
    }

    /** Places the item into the empty cell as the player, then lets the change reach the client. */
    protected BlockPos place(RegistryObject<Item> item, BlockPos pos) {
        hold(item);
        player.useOn(pos, Direction.UP);
        mc.tick();
        return pos;
    }

    protected void click(BlockPos pos) {
        player.useOn(pos, Direction.NORTH);
        mc.tick();
    }

    /** Looks at the cell and holds use down for that many game ticks. */
    protected void press(BlockPos pos, int ticks) {
        player.lookAt(Vec3.atCenterOf(pos));
        mc.f_91066_.f_92095_.setDown(true);
        mc.tick(ticks);
    }

    /** Presses, then lets go for one tick. */
    protected void holdUse(BlockPos pos, int ticks) {
        press(pos, ticks);
        mc.f_91066_.f_92095_.setDown(false);
        mc.tick();
    }

    protected String actionBar() {
        return player.actionBar().getString();
    }

    @SuppressWarnings("unchecked")
    protected <T extends BlockEntity> T server(BlockPos pos) {
        return (T) level().m_7702_(pos);
    }

    @SuppressWarnings("unchecked")
    protected <T extends BlockEntity> T client(BlockPos pos) {
        return (T) mc.f_91073_.m_7702_(pos);
    }

    /** Renders the client's copy and names the block texture the renderer's model picks for it. */
    protected String texture(BlockPos pos) {
        mc.renderLevel();
        BaseGeoBlockEntity blockEntity = client(pos);
        GeoBlockRenderer<BaseGeoBlockEntity> renderer = (GeoBlockRenderer<BaseGeoBlockEntity>) (Object) BlockEntityRenderers.get(blockEntity.getType());
        String path = renderer.getGeoModel().getTextureResource(blockEntity).path();
        return path.substring("textures/block/".length(), path.length() - ".png".length());
    }

    /** Renders the world and names the animation the animatable's controller now plays, or null. */
    protected static String playing(Minecraft mc, GeoAnimatable animatable) {
        mc.renderLevel();
        RawAnimation raw = animatable.getAnimatableInstanceCache().getManagerForId(0).getAnimationControllers().get("controller").getCurrentAnimation();
        return raw == null ? null : raw.stages().get(0).animation();
    }
}
