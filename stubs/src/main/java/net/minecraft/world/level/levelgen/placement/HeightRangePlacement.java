// Stand-in for Minecraft's HeightRangePlacement: a height drawn evenly between two anchors, both included.
package net.minecraft.world.level.levelgen.placement;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.VerticalAnchor;

public class HeightRangePlacement {

    public static PlacementModifier m_191680_(VerticalAnchor min, VerticalAnchor max) {
        return (topFeature, level, random, pos) -> Stream.of(new BlockPos(pos.x(), random.nextInt(min.y(), max.y() + 1), pos.z()));
    }
}
