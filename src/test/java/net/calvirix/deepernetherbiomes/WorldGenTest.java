/*
 * Checks world generation on a 16 × 128 × 16 column. Each of the two biomes must turn most of the
 * column into its fill block with its own two ores and none of the other biome's. It must also
 * leave a one-block-high layer of the other fill untouched. Nothing may change in the f_46428_
 * dimension or in nether_wastes. column builds the layout, count and layer measure it, and
 * generates runs the per-biome assertions; the last test checks each rule test directly against
 * eight candidate blocks.
 */
package net.calvirix.deepernetherbiomes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import net.calvirix.deepernetherbiomes.init.DeeperNetherBiomesModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WorldGenTest {

    /**
     * The height at which column lays the foreign block; it lies inside the 0 to 127 range that
     * forEachPos visits.
     */
    static final int FOREIGN_LAYER = 64;

    @BeforeAll
    static void load() {
        ModLoader.loadMods();
    }

    /**
     * A chunk column of netherrack with nether gold and quartz ore in it, and at FOREIGN_LAYER one
     * layer of a block that the biome's features must leave alone.
     */
    static Level column(ResourceKey<Level> dimension, String biome, Block foreign) {
        Level level = new Level(dimension, Registry.BIOME.get(new ResourceLocation(biome)), 7);
        forEachPos(pos -> {
            // n = (x + y + z) % 16 is never negative here; n 0 gives f_49998_, n 8 gives f_50331_,
            // each about one position in sixteen, and the rest get f_50134_. Example: (0,0,0)
            // gives 0, (3,5,0) gives 8, (1,1,1) gives 3. At y 64 the foreign block takes
            // precedence over all of these.
            int n = (pos.x() + pos.y() + pos.z()) % 16;
            Block block = pos.y() == FOREIGN_LAYER ? foreign : n == 0 ? Blocks.f_49998_ : n == 8 ? Blocks.f_50331_ : Blocks.f_50134_;
            level.setBlock(pos, block.m_49966_());
        });
        return level;
    }

    static void forEachPos(Consumer<BlockPos> action) {
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 128; y++) {
                for (int z = 0; z < 16; z++) {
                    action.accept(new BlockPos(x, y, z));
                }
            }
        }
    }

    /**
     * A block absent from the column has no key at all, not 0, which is why generates tests
     * containsKey and uses getOrDefault.
     */
    static Map<Block, Integer> count(Level level) {
        Map<Block, Integer> counts = new HashMap<>();
        forEachPos(pos -> counts.merge(level.getBlockState(pos).m_60734_(), 1, Integer::sum));
        return counts;
    }

    /**
     * Collects the distinct blocks at height y by scanning the whole column through forEachPos and
     * keeping that 16 × 16 layer.
     */
    static Set<Block> layer(Level level, int y) {
        Set<Block> blocks = new HashSet<>();
        forEachPos(pos -> {
            if (pos.y() == y) {
                blocks.add(level.getBlockState(pos).m_60734_());
            }
        });
        return blocks;
    }

    @Test
    void biomeModifiersListEachFeatureInItsBiome() {
        for (String biome : List.of("soul_sand_valley", "basalt_deltas")) {
            // The set of paths of the placed features this biome lists.
            Set<String> listed = Registry.BIOME.get(new ResourceLocation(biome)).features.stream()
                    .map(feature -> Registry.PLACED_FEATURE.getKey(feature.value()).path()).collect(Collectors.toSet());
            // The first four letters select the biome's six features: "soul" for soul_sand_valley
            // and "basa" for basalt_deltas.
            assertEquals(LoadTest.FEATURES.stream().filter(f -> f.startsWith(biome.substring(0, 4))).collect(Collectors.toSet()), listed);
        }
    }

    @Test
    void eachBiomeTurnsToItsBlockWithItsOresAndLeavesOtherBlocks() {
        // Each call passes the biome's fill and ores, then the other biome's fill and ores; the
        // latter must not appear, except for the fill in the foreign layer.
        generates("soul_sand_valley", Blocks.f_50136_, DeeperNetherBiomesModBlocks.SOUL_GOLD_ORE.get(), DeeperNetherBiomesModBlocks.SOUL_QUARTZ_ORE.get(),
                Blocks.f_50137_, DeeperNetherBiomesModBlocks.BASALT_GOLD_ORE.get(), DeeperNetherBiomesModBlocks.BASALT_QUARTZ_ORE.get());
        generates("basalt_deltas", Blocks.f_50137_, DeeperNetherBiomesModBlocks.BASALT_GOLD_ORE.get(), DeeperNetherBiomesModBlocks.BASALT_QUARTZ_ORE.get(),
                Blocks.f_50136_, DeeperNetherBiomesModBlocks.SOUL_GOLD_ORE.get(), DeeperNetherBiomesModBlocks.SOUL_QUARTZ_ORE.get());
    }

    /** The other biome's block lies in the foreign layer, which none of this biome's rule tests accepts. */
    static void generates(String biome, Block fill, Block gold, Block quartz, Block otherFill, Block otherGold, Block otherQuartz) {
        Level level = column(Level.f_46429_, biome, otherFill);
        Map<Block, Integer> before = count(level);
        level.decorate();
        Map<Block, Integer> after = count(level);

        // Fill must exceed half of 16 × 16 × 128 = 32768 positions, that is 16384.
        assertTrue(after.getOrDefault(fill, 0) > 16 * 16 * 128 / 2, biome + ": " + after);
        for (Block replaced : List.of(Blocks.f_50134_, Blocks.f_49998_, Blocks.f_50331_)) {
            // Each of the three starting blocks must fall below half of its count before decorate.
            assertTrue(after.get(replaced) < before.get(replaced) / 2, biome + ": " + after);
        }
        assertTrue(after.containsKey(gold) && after.containsKey(quartz), biome + ": " + after);
        assertFalse(after.containsKey(otherGold) || after.containsKey(otherQuartz), biome + ": " + after);
        // The foreign layer still holds only the other biome's fill, since no rule test of this
        // biome accepts it.
        assertEquals(Set.of(otherFill), layer(level, FOREIGN_LAYER), biome);
    }

    @Test
    void nothingIsPlacedOutsideTheNetherOrInABiomeThatNoModifierNames() {
        // Same biome and foreign block as the nether runs, but in the f_46428_ dimension.
        Level overworld = column(Level.f_46428_, "soul_sand_valley", Blocks.f_50137_);
        Map<Block, Integer> before = count(overworld);
        for (String feature : LoadTest.FEATURES) {
            // Every feature, placed directly at the column's centre (8, 64, 8), must report false
            // in this dimension.
            assertFalse(Registry.CONFIGURED_FEATURE.get(new ResourceLocation(DeeperNetherBiomesMod.MODID, feature))
                    .place(overworld, new RandomSource(1), new BlockPos(8, 64, 8)), feature);
        }
        overworld.decorate();
        // Neither the direct place calls nor decorate changed any block count.
        assertEquals(before, count(overworld));

        Level wastes = column(Level.f_46429_, "nether_wastes", Blocks.f_50137_);
        wastes.decorate();
        // Compared with the overworld counts taken before: column depends only on position and the
        // foreign block, f_50137_ in both cases, so equal counts mean nothing was placed.
        assertEquals(before, count(wastes));
    }

    @Test
    void eachRuleTestAcceptsItsThreeBlocksAndRefusesOthers() {
        // What the eight replacement features accept; getOrDefault falls back to this for any
        // feature not in accepted.
        List<Block> replaced = List.of(Blocks.f_50134_, Blocks.f_49998_, Blocks.f_50331_);
        // Each ore feature accepts f_50134_, its biome's fill block and one of the two starting
        // ore blocks.
        Map<String, List<Block>> accepted = Map.of(
                "soul_gold_ore", List.of(Blocks.f_50134_, Blocks.f_50136_, Blocks.f_49998_),
                "soul_quartz_ore", List.of(Blocks.f_50134_, Blocks.f_50136_, Blocks.f_50331_),
                "basalt_gold_ore", List.of(Blocks.f_50134_, Blocks.f_50137_, Blocks.f_49998_),
                "basalt_quartz_ore", List.of(Blocks.f_50134_, Blocks.f_50137_, Blocks.f_50331_));
        // AIR and two of the mod's own ores are among the candidates, and no feature's expected
        // set contains them.
        List<Block> candidates = List.of(Blocks.AIR, Blocks.f_50134_, Blocks.f_50136_, Blocks.f_50137_, Blocks.f_49998_, Blocks.f_50331_,
                DeeperNetherBiomesModBlocks.SOUL_GOLD_ORE.get(), DeeperNetherBiomesModBlocks.BASALT_QUARTZ_ORE.get());
        for (String feature : LoadTest.FEATURES) {
            Set<Block> accepts = candidates.stream()
                    .filter(block -> LoadTest.ruleTest(feature).m_213865_(block.m_49966_(), new RandomSource(1))).collect(Collectors.toSet());
            assertEquals(Set.copyOf(accepted.getOrDefault(feature, replaced)), accepts, feature);
        }
    }
}
