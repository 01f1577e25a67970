/*
 * Block entity for the extra blocks of a multiblock that stores only the position of its master
 * block. The position starts at BlockPos.f_121853_, is saved as MasterX, MasterY and MasterZ, and
 * is restored on load. It is also offered to clients through m_5995_ and a
 * ClientboundBlockEntityDataPacket.
 */
package com.valnovel.blockentity;

import com.valnovel.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class MultiblockPartBlockEntity extends BlockEntity {
    private BlockPos masterPos = BlockPos.f_121853_;

    public MultiblockPartBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.MULTIBLOCK_PART.get(), pos, state);
    }

    public BlockPos masterPos() {
        return masterPos;
    }

    public void setMasterPos(BlockPos masterPos) {
        // Only m_6596_ is called here, with no block update of the kind BaseGeoBlockEntity.sync()
        // sends.
        this.masterPos = masterPos;
        m_6596_();
    }

    /**
     * Clients need the master too: a part's outline, collision and clicks all come from it.
     */
    @Override
    public CompoundTag m_5995_() {
        return m_187482_();
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("MasterX", masterPos.m_123341_());
        tag.m_128405_("MasterY", masterPos.m_123342_());
        tag.m_128405_("MasterZ", masterPos.m_123343_());
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // The three ints are read back under the same keys that m_183515_ writes, and the result
        // replaces the current master.
        masterPos = new BlockPos(tag.m_128451_("MasterX"), tag.m_128451_("MasterY"), tag.m_128451_("MasterZ"));
    }
}
