// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootParams.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.Nullable;

public final class LootParams {
    private LootParams() {
    }

    /**
     * Holds only a level and an optional block entity, where Minecraft's builder takes keyed
     * parameters.
     */
    public record Builder(ServerLevel level, @Nullable BlockEntity blockEntity) {
    }
}
