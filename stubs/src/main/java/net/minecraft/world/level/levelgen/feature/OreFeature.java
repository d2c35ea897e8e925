// Stand-in for Minecraft's OreFeature: a vein of blocks around the position.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;

public class OreFeature extends Feature<OreConfiguration> {

    public OreFeature(Codec<OreConfiguration> codec) {
        super(codec);
    }

    /**
     * Walks size steps from the origin, one block along a random axis each, and sets the
     * configured state wherever the rule test accepts the block there. True when one was set.
     */
    @Override
    public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
        OreConfiguration config = context.config();
        WorldGenLevel level = context.m_159774_();
        RandomSource random = context.random();
        BlockPos pos = context.origin();
        boolean placed = false;
        for (int i = 0; i < config.size(); i++) {
            if (config.target().m_213865_(level.getBlockState(pos), random)) {
                level.setBlock(pos, config.state());
                placed = true;
            }
            int axis = random.nextInt(3);
            int step = random.nextBoolean() ? 1 : -1;
            pos = new BlockPos(pos.x() + (axis == 0 ? step : 0), pos.y() + (axis == 1 ? step : 0), pos.z() + (axis == 2 ? step : 0));
        }
        return placed;
    }
}
