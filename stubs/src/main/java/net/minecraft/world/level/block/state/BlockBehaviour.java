// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockBehaviour.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;

public abstract class BlockBehaviour {
    /**
     * The stand-in keeps only whether a block has a loot table: it draws no map, mines no blocks, plays
     * no sound and has no redstone, so colour, strength, sound, occlusion and the two predicates change
     * nothing it simulates.
     */
    public static class Properties {
        private boolean hasLoot = true;

        public static Properties m_284310_() {
            return new Properties();
        }

        public Properties m_284180_(MapColor color) {
            return this;
        }

        public Properties m_60913_(float destroyTime, float explosionResistance) {
            return this;
        }

        public Properties m_60978_(float strength) {
            return this;
        }

        public Properties m_60918_(SoundType sound) {
            return this;
        }

        public Properties m_60955_() {
            return this;
        }

        public Properties m_222994_() {
            hasLoot = false;
            return this;
        }

        public Properties m_60960_(StatePredicate predicate) {
            return this;
        }

        public Properties m_60971_(StatePredicate predicate) {
            return this;
        }

        public boolean hasLoot() {
            return hasLoot;
        }
    }

    public interface StatePredicate {
        boolean test(BlockState state, BlockGetter level, BlockPos pos);
    }
}
