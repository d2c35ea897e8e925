/*
 * Adds an ore-style world feature that, where OreFeature would place a vein, swaps matching blocks
 * for the state Blocks.f_50136_.m_49966_() returns, up to 64 blocks a vein, and only in the
 * dimension keyed Level.f_46429_. feature() builds the feature object, wraps it in configured and
 * placed holders both named deeper_nether_biomes:soul_replacement, and keeps all three in static
 * fields that placedFeature() later reads. The nested RuleTest decides which blocks a vein may
 * replace by checking three listed blocks. Its type is registered during common setup so the test
 * can be written and read through a unit codec.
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

public class SoulReplacementFeature extends OreFeature {

    /**
     * All three stay null until feature() runs, and each call to feature() replaces all three with
     * new objects.
     */
    public static SoulReplacementFeature FEATURE = null;
    public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
    public static Holder<PlacedFeature> PLACED_FEATURE = null;

    public static Feature<?> feature() {
        FEATURE = new SoulReplacementFeature();
        // The vein target is the rule test's shared INSTANCE, so every vein uses the same
        // three-block match.
        CONFIGURED_FEATURE = FeatureUtils.m_206488_("deeper_nether_biomes:soul_replacement", FEATURE,
                new OreConfiguration(SoulReplacementFeatureRuleTest.INSTANCE, Blocks.f_50136_.m_49966_(), 64));

        // Each chunk gets 256 CountPlacement tries, spread by InSquarePlacement and kept in the
        // band from anchor 1 to anchor 127, then BiomeFilter drops tries where the biome does not
        // list this placed feature.
        PLACED_FEATURE = PlacementUtils.m_206509_("deeper_nether_biomes:soul_replacement", CONFIGURED_FEATURE, List.of(CountPlacement.m_191628_(256),
                InSquarePlacement.m_191715_(),
                HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(1), VerticalAnchor.m_158922_(127)),
                BiomeFilter.m_191561_()));

        return FEATURE;
    }

    /**
     * Returns null until feature() has been called.
     */
    public static Holder<PlacedFeature> placedFeature() { return PLACED_FEATURE; }

    public SoulReplacementFeature() {
        super(OreConfiguration.f_67837_);
    }

    private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46429_);

    @Override
    public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
        WorldGenLevel world = context.m_159774_();
        // Any other dimension key returns false before OreFeature does any work, so nothing there
        // is replaced.
        if (!generate_dimensions.contains(world.m_6018_().m_46472_())) { return false; }
        return super.m_142674_(context);
    }

    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
    private static class SoulReplacementFeatureRuleTest extends RuleTest {
        static final SoulReplacementFeatureRuleTest INSTANCE = new SoulReplacementFeatureRuleTest();
        /**
         * Codec.unit writes no fields and always reads back INSTANCE, since the test carries no
         * settings.
         */
        private static final Codec<SoulReplacementFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
        private static final RuleTestType<SoulReplacementFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

        @SubscribeEvent
        public static void init(FMLCommonSetupEvent event) {
            // Runs on the mod event bus at common setup, adding CUSTOM_MATCH to Registry.f_122861_
            // under soul_replacement_match.
            Registry.m_122965_(Registry.f_122861_,
                    new ResourceLocation("deeper_nether_biomes:soul_replacement_match"),
                    CUSTOM_MATCH);
        }

        private SoulReplacementFeatureRuleTest() {}

        private List<Block> base_blocks = null;

        public boolean m_213865_(BlockState blockAt, RandomSource random) {
            // Built on the first test call, and every later call reuses the same list.
            if (base_blocks == null) {
                base_blocks = List.of(
                Blocks.f_50134_,
                Blocks.f_49998_,
                Blocks.f_50331_
                );
            }
            // Compares only the Block of the state, so any state of a listed block matches.
            return base_blocks.contains(blockAt.m_60734_());
        }

        @Override
        protected RuleTestType<?> m_7319_() { return CUSTOM_MATCH; }
    }
}
