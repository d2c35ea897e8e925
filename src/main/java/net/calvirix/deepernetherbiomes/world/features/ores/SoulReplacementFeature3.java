/*
 * Creates a third soul replacement ore feature whose settings equal those in
 * SoulReplacementFeature, registered under deeper_nether_biomes:soul_replacement_3 and
 * soul_replacement_3_match. feature() must run before placedFeature(), since it is the only code
 * that fills the three static holders, and each call rebuilds them. When placed, the feature exits
 * early outside the dimension keyed Level.f_46429_ and otherwise lets OreFeature write the state
 * from Blocks.f_50136_.m_49966_() into veins of up to 64 blocks. Only blocks that the nested rule
 * test accepts, three listed ones, are replaced. That test is made known to the game through a
 * registered RuleTestType whose codec always yields its single instance.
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

public class SoulReplacementFeature3 extends OreFeature {

    /**
     * Stay null until feature() assigns them.
     */
    public static SoulReplacementFeature3 FEATURE = null;
    public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
    public static Holder<PlacedFeature> PLACED_FEATURE = null;

    public static Feature<?> feature() {
        FEATURE = new SoulReplacementFeature3();
        // Size 64 caps each vein, and the shared rule test instance decides which blocks it may
        // overwrite.
        CONFIGURED_FEATURE = FeatureUtils.m_206488_("deeper_nether_biomes:soul_replacement_3", FEATURE,
                new OreConfiguration(SoulReplacement3FeatureRuleTest.INSTANCE, Blocks.f_50136_.m_49966_(), 64));

        // Asks for 256 tries per chunk, scattered by InSquarePlacement, held between anchors 1 and
        // 127, and filtered by BiomeFilter.
        PLACED_FEATURE = PlacementUtils.m_206509_("deeper_nether_biomes:soul_replacement_3", CONFIGURED_FEATURE,
                List.of(CountPlacement.m_191628_(256),
                InSquarePlacement.m_191715_(),
                HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(1), VerticalAnchor.m_158922_(127)),
                BiomeFilter.m_191561_()));
        return FEATURE;
    }

    /**
     * Null unless feature() ran earlier.
     */
    public static Holder<PlacedFeature> placedFeature() { return PLACED_FEATURE; }

    public SoulReplacementFeature3() {
        super(OreConfiguration.f_67837_);
    }

    /**
     * A set with a single dimension key that the place override checks.
     */
    private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46429_);

    @Override
    public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
        WorldGenLevel world = context.m_159774_();
        // Returns false for any dimension not in generate_dimensions, skipping OreFeature
        // entirely.
        if (!generate_dimensions.contains(world.m_6018_().m_46472_())) { return false; }
        return super.m_142674_(context);
    }

    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
    private static class SoulReplacement3FeatureRuleTest extends RuleTest {
        static final SoulReplacement3FeatureRuleTest INSTANCE = new SoulReplacement3FeatureRuleTest();
        /**
         * A unit codec stores nothing and decodes straight to INSTANCE.
         */
        private static final Codec<SoulReplacement3FeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
        private static final RuleTestType<SoulReplacement3FeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

        @SubscribeEvent
        public static void init(FMLCommonSetupEvent event) {
            // On common setup, puts CUSTOM_MATCH into Registry.f_122861_ as
            // soul_replacement_3_match.
            Registry.m_122965_(Registry.f_122861_,
                    new ResourceLocation("deeper_nether_biomes:soul_replacement_3_match"),
                    CUSTOM_MATCH);
        }

        private SoulReplacement3FeatureRuleTest() {}

        private List<Block> base_blocks = null;

        public boolean m_213865_(BlockState blockAt, RandomSource random) {
            // The list is made once, on the first test, and reused afterwards.
            if (base_blocks == null) {
                base_blocks = List.of(
                        Blocks.f_50134_,
                        Blocks.f_49998_,
                        Blocks.f_50331_
                );
            }

            // Matching looks only at the Block, so all states of a listed block pass.
            return base_blocks.contains(blockAt.m_60734_());
        }

        @Override
        protected RuleTestType<?> m_7319_() { return CUSTOM_MATCH; }
    }
}
