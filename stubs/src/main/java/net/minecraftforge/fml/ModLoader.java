// Stand-in for Forge's mod loader: loads the mods on the class path as Forge does.
package net.minecraftforge.fml;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {

    /** Forge's own bus, for the subscribers that name no bus. */
    public static final IEventBus FORGE_BUS = new EventBus();

    private static boolean loaded;

    /**
     * Once per run: reads META-INF/mods.toml, constructs each listed mod's @Mod class with a new
     * mod event bus, attaches its @Mod.EventBusSubscriber classes, fills the registries of blocks,
     * items and features, posts FMLCommonSetupEvent, then adds the features of the biome modifiers
     * in data/[namespace]/forge/biome_modifier to the biomes that they name.
     */
    public static synchronized void loadMods() {
        if (loaded) {
            return;
        }
        loaded = true;
        try {
            URL modsToml = ModLoader.class.getClassLoader().getResource("META-INF/mods.toml");
            Path root = Path.of(modsToml.toURI()).getParent().getParent();
            List<Class<?>> classes = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    String name = root.relativize(file).toString().replace(".class", "").replace('/', '.');
                    classes.add(Class.forName(name, false, ModLoader.class.getClassLoader()));
                }
            }
            List<IEventBus> modBuses = new ArrayList<>();
            for (Config mod : new TomlParser().parse(modsToml).<List<Config>>get("mods")) {
                String modId = mod.get("modId");
                Class<?> modClass = classes.stream()
                        .filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                        .findFirst().orElseThrow(() -> new IllegalStateException("no @Mod(\"" + modId + "\") class"));
                IEventBus modBus = new EventBus();
                FMLJavaModLoadingContext.begin(modBus);
                modClass.getConstructor().newInstance();
                // Every @Mod.EventBusSubscriber class on the path joins each listed mod's buses,
                // whatever its modid and dist, unlike Forge, which attaches a subscriber only to
                // the mod its modid names and only on the dists it lists.
                for (Class<?> c : classes) {
                    Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
                    if (subscriber != null) {
                        (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : FORGE_BUS).register(c);
                    }
                }
                modBuses.add(modBus);
            }
            for (Registry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.FEATURES)) {
                modBuses.forEach(bus -> bus.post(new RegisterEvent(registry)));
            }
            modBuses.forEach(bus -> bus.post(new FMLCommonSetupEvent()));
            if (Files.isDirectory(root.resolve("data"))) {
                try (Stream<Path> files = Files.walk(root.resolve("data"))) {
                    for (Path file : (Iterable<Path>) files.filter(f -> f.getParent().endsWith("forge/biome_modifier")).sorted()::iterator) {
                        addFeatures(ResourceManager.read(root.relativize(file).toString()));
                    }
                }
            }
        } catch (IOException | URISyntaxException | ReflectiveOperationException e) {
            throw new IllegalStateException("loading the mods failed", e);
        }
    }

    /** A "forge:add_features" biome modifier: its placed features join the biomes that it names. */
    private static void addFeatures(JsonObject modifier) {
        // Only forge:add_features modifiers are applied, with biomes given as ids and the step
        // field ignored, unlike Forge, which also takes biome tags, places features in their
        // decoration step, and has other modifier types.
        if (!modifier.get("type").getAsString().equals("forge:add_features")) {
            return;
        }
        for (JsonElement biome : ids(modifier.get("biomes"))) {
            for (JsonElement feature : ids(modifier.get("features"))) {
                PlacedFeature placed = Registry.PLACED_FEATURE.get(new ResourceLocation(feature.getAsString()));
                if (placed == null) {
                    throw new IllegalStateException("no placed feature " + feature);
                }
                Registry.BIOME.get(new ResourceLocation(biome.getAsString())).features.add(new Holder<>(placed));
            }
        }
    }

    private static List<JsonElement> ids(JsonElement idOrList) {
        return idOrList.isJsonArray() ? idOrList.getAsJsonArray().asList() : List.of(idOrList);
    }
}
