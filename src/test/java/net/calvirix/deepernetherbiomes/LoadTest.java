/*
 * Checks the registries after loading. Each registry must hold exactly the mod's expected ids.
 * Every configured feature must wrap the feature of the same id, and its OreConfiguration target's
 * type must be the rule-test type registered under that id plus "_match". ORES, FEATURES and
 * ruleTest are shared with OreBlockTest and WorldGenTest.
 */
package net.calvirix.deepernetherbiomes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class LoadTest {

    /**
     * The four ore ids, each registered as both a block and an item.
     */
    static final List<String> ORES = List.of("soul_gold_ore", "soul_quartz_ore", "basalt_gold_ore", "basalt_quartz_ore");
    /**
     * Twelve ids: four ore features and eight replacement features, four per biome; WorldGenTest
     * splits them by the prefix "soul" or "basa".
     */
    static final List<String> FEATURES = List.of("soul_gold_ore", "soul_quartz_ore", "basalt_gold_ore", "basalt_quartz_ore",
            "soul_replacement", "soul_replacement_2", "soul_replacement_3", "soul_replacement_4",
            "basalt_replacement", "basalt_replacement_2", "basalt_replacement_3", "basalt_replacement_4");

    /**
     * Returns paths only, as a set, so order and namespace drop out of each comparison, and any id
     * outside the mod's namespace is ignored.
     */
    static Set<String> modIds(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.namespace().equals(DeeperNetherBiomesMod.MODID))
                .map(ResourceLocation::path).collect(Collectors.toSet());
    }

    /** The rule test that a feature's configuration replaces by. */
    static RuleTest ruleTest(String feature) {
        // Throws ClassCastException if the feature's config is not an OreConfiguration, and
        // NullPointerException if no configured feature has that id.
        return ((OreConfiguration) Registry.CONFIGURED_FEATURE.get(new ResourceLocation(DeeperNetherBiomesMod.MODID, feature)).config()).target();
    }

    @Test
    void loadingRegistersEveryBlockItemFeatureAndRuleTestType() throws Exception {
        ModLoader.loadMods();

        assertEquals(Set.copyOf(ORES), modIds(ForgeRegistries.BLOCKS));
        assertEquals(Set.copyOf(ORES), modIds(ForgeRegistries.ITEMS));
        assertEquals(Set.copyOf(FEATURES), modIds(ForgeRegistries.FEATURES));
        assertEquals(Set.copyOf(FEATURES), modIds(Registry.CONFIGURED_FEATURE));
        assertEquals(Set.copyOf(FEATURES), modIds(Registry.PLACED_FEATURE));
        // Every feature id has a rule-test type, for example "soul_gold_ore_match".
        assertEquals(FEATURES.stream().map(f -> f + "_match").collect(Collectors.toSet()), modIds(Registry.f_122861_));
        // getDeclaredMethod finds m_7319_ only where RuleTest itself declares it, and
        // setAccessible lets it be invoked whatever its access modifier.
        Method getType = RuleTest.class.getDeclaredMethod("m_7319_");
        getType.setAccessible(true);
        for (String feature : FEATURES) {
            ResourceLocation id = new ResourceLocation(DeeperNetherBiomesMod.MODID, feature);
            // assertSame checks identity, so an equal but separate feature object would fail.
            assertSame(ForgeRegistries.FEATURES.get(id), Registry.CONFIGURED_FEATURE.get(id).feature());
            assertSame(Registry.f_122861_.get(new ResourceLocation(DeeperNetherBiomesMod.MODID, feature + "_match")), getType.invoke(ruleTest(feature)));
        }
    }
}
