/*
 * Registers twelve world-generation features under the mod namespace: four ore features and eight
 * replacement features, four soul and four basalt. Each entry points at a static feature method on
 * its own class. The mod constructor attaches the register to the mod event bus, so those methods
 * run when feature registration fires, not when this class loads. Some ids repeat block names,
 * such as soul_gold_ore, but they do not clash because features and blocks live in separate
 * registries.
 */
package net.calvirix.deepernetherbiomes.init;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.calvirix.deepernetherbiomes.DeeperNetherBiomesMod;
import net.calvirix.deepernetherbiomes.world.features.ores.BasaltGoldOreFeature;
import net.calvirix.deepernetherbiomes.world.features.ores.BasaltQuartzOreFeature;
import net.calvirix.deepernetherbiomes.world.features.ores.BasaltReplacementFeature;
import net.calvirix.deepernetherbiomes.world.features.ores.BasaltReplacementFeature2;
import net.calvirix.deepernetherbiomes.world.features.ores.BasaltReplacementFeature3;
import net.calvirix.deepernetherbiomes.world.features.ores.BasaltReplacementFeature4;
import net.calvirix.deepernetherbiomes.world.features.ores.SoulGoldOreFeature;
import net.calvirix.deepernetherbiomes.world.features.ores.SoulQuartzOreFeature;
import net.calvirix.deepernetherbiomes.world.features.ores.SoulReplacementFeature;
import net.calvirix.deepernetherbiomes.world.features.ores.SoulReplacementFeature2;
import net.calvirix.deepernetherbiomes.world.features.ores.SoulReplacementFeature3;
import net.calvirix.deepernetherbiomes.world.features.ores.SoulReplacementFeature4;

@SuppressWarnings("unused")
@Mod.EventBusSubscriber
public class DeeperNetherBiomesModFeatures {

    /**
     * The fields below call REGISTRY during static initialisation, so it must stay declared above
     * them. If it were moved below, it would still be null when the first register call runs.
     */
    public static final DeferredRegister<Feature<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.FEATURES, DeeperNetherBiomesMod.MODID);

    /**
     * Ore features, one for each of the four ore block ids, registered under the same names as
     * those blocks.
     */
    public static final RegistryObject<Feature<?>> SOUL_GOLD_ORE = REGISTRY.register("soul_gold_ore", SoulGoldOreFeature::feature);
    public static final RegistryObject<Feature<?>> SOUL_QUARTZ_ORE = REGISTRY.register("soul_quartz_ore", SoulQuartzOreFeature::feature);
    public static final RegistryObject<Feature<?>> BASALT_GOLD_ORE = REGISTRY.register("basalt_gold_ore", BasaltGoldOreFeature::feature);
    public static final RegistryObject<Feature<?>> BASALT_QUARTZ_ORE = REGISTRY.register("basalt_quartz_ore", BasaltQuartzOreFeature::feature);
    /**
     * Soul replacement features: the unsuffixed id pairs with SoulReplacementFeature, and the
     * suffixes _2 to _4 pair with the classes numbered 2 to 4.
     */
    public static final RegistryObject<Feature<?>> SOUL_REPLACEMENT = REGISTRY.register("soul_replacement", SoulReplacementFeature::feature);
    public static final RegistryObject<Feature<?>> SOUL_REPLACEMENT_2 = REGISTRY.register("soul_replacement_2", SoulReplacementFeature2::feature);
    public static final RegistryObject<Feature<?>> SOUL_REPLACEMENT_3 = REGISTRY.register("soul_replacement_3", SoulReplacementFeature3::feature);
    public static final RegistryObject<Feature<?>> SOUL_REPLACEMENT_4 = REGISTRY.register("soul_replacement_4", SoulReplacementFeature4::feature);
    /**
     * Basalt replacement features, using the same numbering as the soul set.
     */
    public static final RegistryObject<Feature<?>> BASALT_REPLACEMENT = REGISTRY.register("basalt_replacement", BasaltReplacementFeature::feature);
    public static final RegistryObject<Feature<?>> BASALT_REPLACEMENT_2 = REGISTRY.register("basalt_replacement_2", BasaltReplacementFeature2::feature);
    public static final RegistryObject<Feature<?>> BASALT_REPLACEMENT_3 = REGISTRY.register("basalt_replacement_3", BasaltReplacementFeature3::feature);
    public static final RegistryObject<Feature<?>> BASALT_REPLACEMENT_4 = REGISTRY.register("basalt_replacement_4", BasaltReplacementFeature4::feature);

}
