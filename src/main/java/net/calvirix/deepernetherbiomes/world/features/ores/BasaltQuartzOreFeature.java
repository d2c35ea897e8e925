/*
 * Defines an ore feature that places the mod's basalt quartz ore block in veins, and builds the
 * configured and placed feature holders for it. feature() creates the shared instance and assigns
 * both static holders, so placedFeature() returns null until feature() has run. When it is placed,
 * the feature returns false unless the level's dimension is in its allowed set, and otherwise uses
 * the vanilla ore placement. A nested rule test lists the blocks a vein may overwrite and
 * registers its type during common setup.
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

public class BasaltQuartzOreFeature extends OreFeature {
    /**
     * All three start null and are set only by feature(), so reading them earlier yields null.
     */
    public static BasaltQuartzOreFeature FEATURE = null;
    public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
    public static Holder<PlacedFeature> PLACED_FEATURE = null;

    /**
     * Builds a fresh instance on every call and overwrites the statics, replacing any holders made
     * by a previous call.
     */
    public static Feature<?> feature() {
        FEATURE = new BasaltQuartzOreFeature();
        // 24 is the OreConfiguration size, so these veins are larger than the gold veins, which
        // use 16.
        CONFIGURED_FEATURE = FeatureUtils.m_206488_("deeper_nether_biomes:basalt_quartz_ore", FEATURE,
                new OreConfiguration(BasaltQuartzOreFeatureRuleTest.INSTANCE,
                        DeeperNetherBiomesModBlocks.BASALT_QUARTZ_ORE.get().m_49966_(), 24));

        // Sixteen attempts per run, spread horizontally and kept between height anchors built from
        // 10 and 117, with a biome filter applied last.
        PLACED_FEATURE = PlacementUtils.m_206509_("deeper_nether_biomes:basalt_quartz_ore", CONFIGURED_FEATURE,
                List.of(CountPlacement.m_191628_(16), InSquarePlacement.m_191715_(), HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(10),
                        VerticalAnchor.m_158922_(117)), BiomeFilter.m_191561_()));

        return FEATURE;
    }

    /**
     * Returns the holder stored by the most recent feature() call, or null before any call.
     */
    public static Holder<PlacedFeature> placedFeature() {
        return PLACED_FEATURE;
    }

    /**
     * A single-entry set, so exactly one dimension passes the check in the placement method.
     */
    private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46429_);

    public BasaltQuartzOreFeature() {
        // Supplies OreFeature with the codec for OreConfiguration.
        super(OreConfiguration.f_67837_);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
        WorldGenLevel world = context.m_159774_();

        // The dimension key of the underlying level must be in the set; otherwise the method
        // reports that nothing was placed.
        if (!generate_dimensions.contains(world.m_6018_().m_46472_())) return false;

        return super.m_142674_(context);
    }

    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
    private static class BasaltQuartzOreFeatureRuleTest extends RuleTest {
        /**
         * Singleton instance; the unit codec returns it on decode, so the test carries no
         * serialized fields.
         */
        static final BasaltQuartzOreFeatureRuleTest INSTANCE = new BasaltQuartzOreFeatureRuleTest();
        private static final Codec<BasaltQuartzOreFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
        private static final RuleTestType<BasaltQuartzOreFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

        @SubscribeEvent
        public static void init(FMLCommonSetupEvent event) {
            Registry.m_122965_(Registry.f_122861_, new ResourceLocation("deeper_nether_biomes:basalt_quartz_ore_match"), CUSTOM_MATCH);
        }

        /**
         * Built on the first test call and reused for every call after that.
         */
        private List<Block> base_blocks = null;

        @Override
        public boolean m_213865_(BlockState blockAt, RandomSource random) {
            // The first two blocks are the same as in the gold ore test; only the third differs.
            if(base_blocks == null) base_blocks = List.of(Blocks.f_50134_, Blocks.f_50137_, Blocks.f_50331_);
            // Only the block is compared, so any state of a listed block matches.
            return base_blocks.contains(blockAt.m_60734_());
        }

        @Override
        protected RuleTestType<?> m_7319_() {
            return CUSTOM_MATCH;
        }
    }
}
