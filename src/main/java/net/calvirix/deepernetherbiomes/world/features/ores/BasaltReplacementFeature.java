/*
 * Defines a large replacement feature that overwrites selected existing blocks with the default
 * state of a vanilla block, using the ore vein logic. feature() creates the instance and fills the
 * configured and placed holders, which stay null until that call. At placement, the dimension
 * check runs first and then the vanilla ore placement, which consults the nested rule test for
 * each candidate block. The rule test's type is registered during common setup.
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

public class BasaltReplacementFeature extends OreFeature {
    public static BasaltReplacementFeature FEATURE = null;
    /**
     * All three are null until feature() assigns them.
     */
    public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
    public static Holder<PlacedFeature> PLACED_FEATURE = null;

    public static Feature<?> feature() {
        // Each call replaces the instance and both holders.
        FEATURE = new BasaltReplacementFeature();
        CONFIGURED_FEATURE = FeatureUtils.m_206488_("deeper_nether_biomes:basalt_replacement", FEATURE,
                new OreConfiguration(BasaltReplacementFeatureRuleTest.INSTANCE,
                        Blocks.f_50137_.m_49966_(), 64));

        // Count 256 with heights built from 1 and 127 gives much denser and taller coverage than
        // the ore features, which use at most 16 attempts between 10 and 117.
        PLACED_FEATURE = PlacementUtils.m_206509_("deeper_nether_biomes:basalt_replacement", CONFIGURED_FEATURE,
                List.of(CountPlacement.m_191628_(256), InSquarePlacement.m_191715_(), HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(1),
                        VerticalAnchor.m_158922_(127)), BiomeFilter.m_191561_()));

        return FEATURE;
    }

    /**
     * Returns null if feature() has not run.
     */
    public static Holder<PlacedFeature> placedFeature() {
        return PLACED_FEATURE;
    }

    /**
     * Only this one dimension key allows placement.
     */
    private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46429_);

    public BasaltReplacementFeature() {
        super(OreConfiguration.f_67837_);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
        WorldGenLevel world = context.m_159774_();

        // Outside the allowed dimension this returns false before any blocks are touched.
        if (!generate_dimensions.contains(world.m_6018_().m_46472_())) return false;

        return super.m_142674_(context);
    }

    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
    private static class BasaltReplacementFeatureRuleTest extends RuleTest {
        /**
         * Single shared instance, returned by the unit codec on decode.
         */
        static final BasaltReplacementFeatureRuleTest INSTANCE = new BasaltReplacementFeatureRuleTest();
        private static final Codec<BasaltReplacementFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
        private static final RuleTestType<BasaltReplacementFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

        @SubscribeEvent
        public static void init(FMLCommonSetupEvent event) {
            Registry.m_122965_(Registry.f_122861_, new ResourceLocation("deeper_nether_biomes:basalt_replacement_match"), CUSTOM_MATCH);
        }

        private List<Block> base_blocks = null;

        @Override
        public boolean m_213865_(BlockState blockAt, RandomSource random) {
            // The block placed by this feature is not in this list, so blocks already converted
            // are not matched again, whereas the gold ore test does include it.
            if(base_blocks == null) base_blocks = List.of(Blocks.f_50134_, Blocks.f_49998_, Blocks.f_50331_);
            // The decision depends only on which block is present.
            return base_blocks.contains(blockAt.m_60734_());
        }

        @Override
        protected RuleTestType<?> m_7319_() {
            return CUSTOM_MATCH;
        }
    }
}
