// Stand-in for Minecraft's net.minecraft.world.level.block.entity.BlockEntity, with Forge's onLoad.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    @Nullable
    protected Level f_58857_;
    protected final BlockPos f_58858_;
    private BlockState blockState;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos.m_7949_();
        this.blockState = state;
    }

    public BlockEntityType<?> getType() {
        return type;
    }

    public BlockPos getBlockPos() {
        return f_58858_;
    }

    public BlockState m_58900_() {
        return blockState;
    }

    public void setBlockState(BlockState state) {
        blockState = state;
    }

    public void setLevel(Level level) {
        f_58857_ = level;
    }

    /** The stand-in keeps no unsaved-chunk flag: saving a level writes every block entity. */
    public void m_6596_() {
    }

    protected void m_183515_(CompoundTag tag) {
    }

    public void m_142466_(CompoundTag tag) {
    }

    public final CompoundTag m_187482_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    public CompoundTag m_5995_() {
        return new CompoundTag();
    }

    @Nullable
    public Packet<ClientGamePacketListener> m_58483_() {
        return null;
    }

    /** Forge: called once the block entity has joined its level. */
    public void onLoad() {
    }

    public CompoundTag saveWithFullMetadata() {
        CompoundTag tag = m_187482_();
        tag.m_128359_("id", ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(type).toString());
        tag.m_128405_("x", f_58858_.x());
        tag.m_128405_("y", f_58858_.y());
        tag.m_128405_("z", f_58858_.z());
        return tag;
    }

    /**
     * Minecraft returns null for an unknown id or a load error; this stub checks neither.
     */
    public static BlockEntity loadStatic(BlockPos pos, BlockState state, CompoundTag tag) {
        BlockEntity blockEntity = ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(ResourceLocation.parse(tag.m_128461_("id"))).m_155264_(pos, state);
        blockEntity.m_142466_(tag);
        return blockEntity;
    }
}
