/*
 * Defines a second replacement feature with the same block, vein size, count and height range as
 * BasaltReplacementFeature, registered under ids ending in _2 so that it exists as a separate
 * placed feature. feature() creates the instance and sets both static holders, and placedFeature()
 * returns null before that call. Placement is limited to a single dimension and then uses the
 * vanilla ore logic, with the nested rule test choosing which blocks may be replaced.
 */
package net.calvirix.deepernetherbiomes.world.features.ores;

import com.mojang.serialization.Codec;

import java.util.List;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.data.worldgen.features.FeatureUtils;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.OreFeature;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTestType;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

public class BasaltReplacementFeature2 extends OreFeature {
    public static BasaltReplacementFeature2 FEATURE = null;
    /**
     * Null until feature() runs; each call overwrites them.
     */
    public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
    public static Holder<PlacedFeature> PLACED_FEATURE = null;

    public static Feature<?> feature() {
        // Builds a new instance each time, so the holders always refer to the most recent call.
        FEATURE = new BasaltReplacementFeature2();
        CONFIGURED_FEATURE = FeatureUtils.m_206488_("deeper_nether_biomes:basalt_replacement_2", FEATURE,
                new OreConfiguration(BasaltReplacement2FeatureRuleTest.INSTANCE,
                        Blocks.f_50137_.m_49966_(), 64));

        // Runs 256 attempts per pass between height anchors built from 1 and 127, spread
        // horizontally and filtered by biome.
        PLACED_FEATURE = PlacementUtils.m_206509_("deeper_nether_biomes:basalt_replacement_2", CONFIGURED_FEATURE,
                List.of(CountPlacement.m_191628_(256), InSquarePlacement.m_191715_(), HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(1),
                        VerticalAnchor.m_158922_(127)), BiomeFilter.m_191561_()));

        return FEATURE;
    }

    /**
     * Returns the stored holder, which is null before feature() has been called.
     */
    public static Holder<PlacedFeature> placedFeature() {
        return PLACED_FEATURE;
    }

    /**
     * Contains one dimension key; every other dimension is rejected.
     */
    private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46429_);

    public BasaltReplacementFeature2() {
        super(OreConfiguration.f_67837_);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
        WorldGenLevel world = context.m_159774_();

        // Returns false without placing anything when the level's dimension is not in the set.
        if (!generate_dimensions.contains(world.m_6018_().m_46472_())) return false;

        return super.m_142674_(context);
    }

    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
    private static class BasaltReplacement2FeatureRuleTest extends RuleTest {
        /**
         * The singleton that the unit codec returns on decode.
         */
        static final BasaltReplacement2FeatureRuleTest INSTANCE = new BasaltReplacement2FeatureRuleTest();
        private static final Codec<BasaltReplacement2FeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
        private static final RuleTestType<BasaltReplacement2FeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

        @SubscribeEvent
        public static void init(FMLCommonSetupEvent event) {
            Registry.m_122965_(Registry.f_122861_, new ResourceLocation("deeper_nether_biomes:basalt_replacement_2_match"), CUSTOM_MATCH);
        }

        private List<Block> base_blocks = null;

        @Override
        public boolean m_213865_(BlockState blockAt, RandomSource random) {
            // Same three target blocks as the first replacement test, and built lazily on the
            // first call.
            if(base_blocks == null) base_blocks = List.of(Blocks.f_50134_, Blocks.f_49998_, Blocks.f_50331_);
            // Matches on the block alone, ignoring its state properties.
            return base_blocks.contains(blockAt.m_60734_());
        }

        @Override
        protected RuleTestType<?> m_7319_() {
            return CUSTOM_MATCH;
        }
    }
}
