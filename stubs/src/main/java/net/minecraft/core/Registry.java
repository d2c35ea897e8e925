// Stand-in for Minecraft's Registry: values by id, and ids by value.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTestType;

public class Registry<T> {

    /** The rule-test types. */
    public static final Registry<RuleTestType<?>> f_122861_ = new Registry<>();
    /** Minecraft keeps these three among its built-in registries. */
    public static final Registry<ConfiguredFeature<?, ?>> CONFIGURED_FEATURE = new Registry<>();
    public static final Registry<PlacedFeature> PLACED_FEATURE = new Registry<>();
    public static final Registry<Biome> BIOME = new Registry<>();

    static {
        // Only these five biome ids exist in this stub, each a new empty Biome, whereas Minecraft
        // also has overworld biomes.
        for (String name : List.of("nether_wastes", "soul_sand_valley", "basalt_deltas", "crimson_forest", "warped_forest")) {
            BIOME.register(new ResourceLocation(name), new Biome());
        }
    }

    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new IdentityHashMap<>();

    public static <V, T extends V> T m_122965_(Registry<V> registry, ResourceLocation id, T value) {
        return registry.register(id, value);
    }

    public <V extends T> V register(ResourceLocation id, V value) {
        if (byId.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Adding duplicate key '" + id + "' to registry");
        }
        ids.put(value, id);
        return value;
    }

    public T get(ResourceLocation id) {
        return byId.get(id);
    }

    public ResourceLocation getKey(T value) {
        return ids.get(value);
    }

    public Set<ResourceLocation> keySet() {
        return byId.keySet();
    }
}
