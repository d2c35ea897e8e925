// Stand-in for Minecraft's PlacementModifier: turns one position into the positions to place at.
package net.minecraft.world.level.levelgen.placement;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;

public interface PlacementModifier {

    /** topFeature is the placed feature that runs this modifier. */
    Stream<BlockPos> getPositions(PlacedFeature topFeature, WorldGenLevel level, RandomSource random, BlockPos pos);
}
