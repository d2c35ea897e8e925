/*
 * Places ore-style veins that turn blocks accepted by a custom rule test into the default state of
 * Blocks.f_50137_, with a vein size of 64. feature() builds the feature, pairs it with its
 * OreConfiguration in CONFIGURED_FEATURE, then wraps that with four placement modifiers in
 * PLACED_FEATURE. placedFeature() only returns what feature() stored, so it is null until
 * feature() has run. At generation time the override rejects any level whose dimension key is not
 * in generate_dimensions and otherwise defers to OreFeature. The nested rule test picks the
 * replaceable blocks and registers its RuleTestType during common setup.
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

public class BasaltReplacementFeature3 extends OreFeature {

    /**
     * Static holders filled by feature(): all three stay null until it runs, and a second call
     * replaces them with new objects.
     */
    public static BasaltReplacementFeature3 FEATURE = null;
    public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
    public static Holder<PlacedFeature> PLACED_FEATURE = null;

    public static Feature<?> feature() {
        FEATURE = new BasaltReplacementFeature3();
        CONFIGURED_FEATURE = FeatureUtils.m_206488_("deeper_nether_biomes:basalt_replacement_3", FEATURE,
                new OreConfiguration(BasaltReplacement3FeatureRuleTest.INSTANCE, Blocks.f_50137_.m_49966_(), 64));
        // Modifiers apply in list order: CountPlacement with 256, then InSquarePlacement, then a
        // height range between VerticalAnchor.m_158922_(1) and m_158922_(127), then BiomeFilter.
        // Each attempt is spread and height-limited before the biome check.
        PLACED_FEATURE = PlacementUtils.m_206509_("deeper_nether_biomes:basalt_replacement_3", CONFIGURED_FEATURE,
                List.of(CountPlacement.m_191628_(256), InSquarePlacement.m_191715_(),
                        HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(1), VerticalAnchor.m_158922_(127)),
                        BiomeFilter.m_191561_()));
        return FEATURE;
    }

    public static Holder<PlacedFeature> placedFeature() {
        return PLACED_FEATURE;
    }

    private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46429_);

    public BasaltReplacementFeature3() {
        super(OreConfiguration.f_67837_);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
        WorldGenLevel world = context.m_159774_();

        // filter dimensions
        if (!generate_dimensions.contains(world.m_6018_().m_46472_()))
            return false;

        // This is reached only when the level's key equals the single entry of
        // generate_dimensions; OreFeature then places the vein from the context's
        // OreConfiguration.
        return super.m_142674_(context);
    }

    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
    private static class BasaltReplacement3FeatureRuleTest extends RuleTest {

        /**
         * One shared instance is used by the configuration built in feature() and by the codec, so
         * decoding always yields this same object and its base_blocks list.
         */
        static final BasaltReplacement3FeatureRuleTest INSTANCE = new BasaltReplacement3FeatureRuleTest();

        private static final Codec<BasaltReplacement3FeatureRuleTest> CODEC = Codec
                .unit(() -> BasaltReplacement3FeatureRuleTest.INSTANCE);

        private static final RuleTestType<BasaltReplacement3FeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

        @SubscribeEvent
        public static void init(FMLCommonSetupEvent event) {
            // Runs on the mod bus during FMLCommonSetupEvent and binds CUSTOM_MATCH to this
            // resource location in Registry.f_122861_, so the type returned by m_7319_ is a
            // registered one.
            Registry.m_122965_(Registry.f_122861_,
                    new ResourceLocation("deeper_nether_biomes:basalt_replacement_3_match"), CUSTOM_MATCH);
        }

        private List<Block> base_blocks = null;

        @Override
        public boolean m_213865_(BlockState blockAt, RandomSource random) {
            // The list is built on the first test and then reused. The RandomSource is ignored, so
            // a state matches exactly when its block, from m_60734_, is one of the three listed,
            // whatever its properties.
            if (base_blocks == null)
                base_blocks = List.of(Blocks.f_50134_, Blocks.f_49998_, Blocks.f_50331_);

            return base_blocks.contains(blockAt.m_60734_());
        }

        @Override
        protected RuleTestType<?> m_7319_() {
            return CUSTOM_MATCH;
        }
    }
}
