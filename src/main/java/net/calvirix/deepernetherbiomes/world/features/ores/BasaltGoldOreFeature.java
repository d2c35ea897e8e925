/*
 * Defines an ore feature that places the mod's basalt gold ore block in veins, and builds the
 * configured and placed feature holders for it. Calling feature() creates the shared instance and
 * fills the static CONFIGURED_FEATURE and PLACED_FEATURE holders, so placedFeature() returns null
 * until feature() has run. At placement time the feature first checks that the level's dimension
 * is in its allowed set, then hands off to the vanilla ore logic. The nested rule test decides
 * which existing blocks a vein may replace, and it registers its own type at common setup.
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
import net.calvirix.deepernetherbiomes.init.DeeperNetherBiomesModBlocks;

public class BasaltGoldOreFeature extends OreFeature {
    /**
     * These three statics start as null and are assigned together by feature(); code that reads
     * them before that call sees null.
     */
    public static BasaltGoldOreFeature FEATURE = null;
    public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
    public static Holder<PlacedFeature> PLACED_FEATURE = null;

    /**
     * Each call creates a new instance and overwrites all three statics, so repeated calls replace
     * the holders made by earlier calls.
     */
    public static Feature<?> feature() {
        FEATURE = new BasaltGoldOreFeature();
        // The configuration pairs the rule test with the ore block's default state; 16 is the size
        // passed to OreConfiguration, which sets how large each vein is.
        CONFIGURED_FEATURE = FeatureUtils.m_206488_("deeper_nether_biomes:basalt_gold_ore", FEATURE,
                new OreConfiguration(BasaltGoldOreFeatureRuleTest.INSTANCE,
                        DeeperNetherBiomesModBlocks.BASALT_GOLD_ORE.get().m_49966_(), 16));

        // Placement repeats the feature 10 times per run, spreads the attempts horizontally within
        // the chunk, keeps them between height anchors built from 10 and 117, and filters by
        // biome.
        PLACED_FEATURE = PlacementUtils.m_206509_("deeper_nether_biomes:basalt_gold_ore", CONFIGURED_FEATURE,
                List.of(CountPlacement.m_191628_(10), InSquarePlacement.m_191715_(), HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(10),
                        VerticalAnchor.m_158922_(117)), BiomeFilter.m_191561_()));

        return FEATURE;
    }

    /**
     * Returns whatever feature() last stored, or null if it has not been called yet.
     */
    public static Holder<PlacedFeature> placedFeature() {
        return PLACED_FEATURE;
    }

    /**
     * Holds a single dimension key; placement is refused in every other dimension.
     */
    private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46429_);

    public BasaltGoldOreFeature() {
        // The codec passed here is the one OreFeature uses to read OreConfiguration.
        super(OreConfiguration.f_67837_);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
        WorldGenLevel world = context.m_159774_();

        // Returning false here means nothing is placed, and the vanilla ore logic is never reached
        // for other dimensions.
        if (!generate_dimensions.contains(world.m_6018_().m_46472_())) return false;

        return super.m_142674_(context);
    }

    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
    private static class BasaltGoldOreFeatureRuleTest extends RuleTest {
        /**
         * One shared instance, so the unit codec below always decodes to this exact object and
         * serializes no data.
         */
        static final BasaltGoldOreFeatureRuleTest INSTANCE = new BasaltGoldOreFeatureRuleTest();
        private static final Codec<BasaltGoldOreFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
        private static final RuleTestType<BasaltGoldOreFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

        @SubscribeEvent
        public static void init(FMLCommonSetupEvent event) {
            Registry.m_122965_(Registry.f_122861_, new ResourceLocation("deeper_nether_biomes:basalt_gold_ore_match"), CUSTOM_MATCH);
        }

        /**
         * Filled on the first test call rather than at construction.
         */
        private List<Block> base_blocks = null;

        @Override
        public boolean m_213865_(BlockState blockAt, RandomSource random) {
            if(base_blocks == null) base_blocks = List.of(Blocks.f_50134_, Blocks.f_50137_, Blocks.f_49998_);
            // Matches only on the block, not its state properties: a candidate is replaceable
            // exactly when its block is one of the three listed.
            return base_blocks.contains(blockAt.m_60734_());
        }

        @Override
        protected RuleTestType<?> m_7319_() {
            return CUSTOM_MATCH;
        }
    }
}
