// Stand-in for Minecraft's BiomeFilter: keeps a position only where the biome lists the placed feature.
package net.minecraft.world.level.levelgen.placement;

import java.util.stream.Stream;

public class BiomeFilter {

    public static PlacementModifier m_191561_() {
        return (topFeature, level, random, pos) -> level.m_6018_().getBiome(pos).features.stream().anyMatch(listed -> listed.value() == topFeature)
                ? Stream.of(pos) : Stream.empty();
    }
}
