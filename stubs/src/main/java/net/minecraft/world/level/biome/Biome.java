// Stand-in for Minecraft's Biome: the placed features generated where it lies.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class Biome {

    public final List<Holder<PlacedFeature>> features = new ArrayList<>();
}
