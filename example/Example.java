// The host's part: loads the mod through the stand-in loader (stubs/), then plays its jobs.
import java.util.stream.Collectors;

import net.calvirix.deepernetherbiomes.DeeperNetherBiomesMod;
import net.minecraft.core.Registry;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class Example {

    public static void main(String[] args) {
        ModLoader.loadMods();
        print("blocks", ForgeRegistries.BLOCKS);
        print("items", ForgeRegistries.ITEMS);
        print("features", ForgeRegistries.FEATURES);
        print("configured features", Registry.CONFIGURED_FEATURE);
        print("placed features", Registry.PLACED_FEATURE);
        print("rule-test types", Registry.f_122861_);
    }

    private static void print(String kind, Registry<?> registry) {
        var ids = registry.keySet().stream().filter(id -> id.namespace().equals(DeeperNetherBiomesMod.MODID)).toList();
        System.out.println(ids.size() + " " + kind + ": " + ids.stream().map(Object::toString).collect(Collectors.joining(", ")));
    }
}
