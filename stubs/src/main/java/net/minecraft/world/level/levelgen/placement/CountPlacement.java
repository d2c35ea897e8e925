// Stand-in for Minecraft's CountPlacement: the same position, count times.
package net.minecraft.world.level.levelgen.placement;

import java.util.stream.Stream;

public class CountPlacement {

    public static PlacementModifier m_191628_(int count) {
        return (topFeature, level, random, pos) -> Stream.generate(() -> pos).limit(count);
    }
}
