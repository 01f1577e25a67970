// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel: game ticks, scheduled ticks, saving and the client copy.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class ServerLevel extends Level {
    /**
     * Fixed seed, so runs repeat; Minecraft's level random is unseeded.
     */
    private final RandomSource random = new RandomSource(0);
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private final Set<BlockPos> changed = new LinkedHashSet<>();
    @Nullable
    private ClientLevel client;
    private long gameTime;

    public ServerLevel() {
        super(false);
    }

    @Override
    public void m_186460_(BlockPos pos, Block block, int delay) {
        // Duplicates are kept and each runs; Minecraft drops a tick for a position and block
        // already scheduled.
        scheduledTicks.add(new ScheduledTick(pos, block, gameTime + delay));
    }

    /** One game tick: due scheduled ticks, entities, then block entities. */
    public void tick() {
        // Random block ticks, weather and day time are not run here, unlike Minecraft.
        gameTime++;
        for (ScheduledTick due : List.copyOf(scheduledTicks)) {
            if (due.time() > gameTime) continue;
            scheduledTicks.remove(due);
            BlockState state = m_8055_(due.pos());
            if (state.m_60713_(due.block())) due.block().m_213897_(state, this, due.pos(), random);
        }
        for (Entity entity : entities()) {
            if (!entity.isRemoved()) entity.m_8119_();
        }
        entities.removeIf(Entity::isRemoved);
        tickBlockEntities();
    }

    @Override
    protected void blockChanged(BlockPos pos) {
        changed.add(pos);
    }

    /** Sends the changed blocks to the client, each with its block entity's update packet. */
    public void sendChanges() {
        // Nothing reaches the client until this is called; Minecraft sends block changes each
        // tick.
        if (client == null) return;
        for (BlockPos pos : List.copyOf(changed)) {
            client.m_7731_(pos, m_8055_(pos), 0);
            BlockEntity blockEntity = m_7702_(pos);
            BlockEntity clientEntity = client.m_7702_(pos);
            if (blockEntity != null && clientEntity != null && blockEntity.m_58483_() instanceof ClientboundBlockEntityDataPacket packet && packet.getTag() != null) {
                clientEntity.m_142466_(packet.getTag());
            }
        }
        changed.clear();
    }

    /** A client joins: it gets every block, and each block entity's update tag, as a chunk is sent. */
    public void sendAll(ClientLevel joining) {
        client = joining;
        changed.clear();
        for (Map.Entry<BlockPos, BlockState> block : blocks.entrySet()) {
            client.m_7731_(block.getKey(), block.getValue(), 0);
        }
        for (BlockEntity blockEntity : blockEntities()) {
            BlockEntity clientEntity = client.m_7702_(blockEntity.getBlockPos());
            if (clientEntity != null) clientEntity.m_142466_(blockEntity.m_5995_());
        }
    }

    public Saved save() {
        List<CompoundTag> tags = new ArrayList<>();
        for (BlockEntity blockEntity : blockEntities()) tags.add(blockEntity.saveWithFullMetadata());
        return new Saved(new HashMap<>(blocks), tags);
    }

    /** Loads a saved world into this empty level, as chunks load: states first, then block entities. */
    public void load(Saved saved) {
        blocks.putAll(saved.blocks());
        for (CompoundTag tag : saved.blockEntities()) {
            BlockPos pos = new BlockPos(tag.m_128451_("x"), tag.m_128451_("y"), tag.m_128451_("z"));
            addBlockEntity(BlockEntity.loadStatic(pos, m_8055_(pos), tag));
        }
    }

    public record Saved(Map<BlockPos, BlockState> blocks, List<CompoundTag> blockEntities) {
    }

    private record ScheduledTick(BlockPos pos, Block block, long time) {
    }
}
