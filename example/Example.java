// The host's part: loads the mod through the stand-in loader (stubs/), then plays its jobs.
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import net.calvirix.deepernetherbiomes.DeeperNetherBiomesMod;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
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

        generate(Level.f_46429_, "soul_sand_valley");
        generate(Level.f_46429_, "basalt_deltas");
        generate(Level.f_46429_, "nether_wastes");
        generate(Level.f_46428_, "soul_sand_valley");
    }

    /** A chunk column of netherrack, heights 0 to 127, with some nether gold and quartz ore; its biome's features run on it. */
    private static void generate(ResourceKey<Level> dimension, String biome) {
        Level level = new Level(dimension, Registry.BIOME.get(new ResourceLocation(biome)), 1);
        forEachPos(pos -> {
            int n = (pos.x() * 7 + pos.y() * 3 + pos.z() * 5) % 20;
            BlockState state = n == 0 ? Blocks.f_49998_.m_49966_() : n == 1 ? Blocks.f_50331_.m_49966_() : Blocks.f_50134_.m_49966_();
            level.setBlock(pos, state);
        });
        System.out.println(dimension.location() + ", " + biome + ": before " + count(level));
        level.decorate();
        System.out.println(dimension.location() + ", " + biome + ": after " + count(level));
    }

    private static Map<String, Integer> count(Level level) {
        Map<String, Integer> counts = new TreeMap<>();
        forEachPos(pos -> counts.merge(ForgeRegistries.BLOCKS.getKey(level.getBlockState(pos).m_60734_()).toString(), 1, Integer::sum));
        return counts;
    }

    private static void forEachPos(Consumer<BlockPos> action) {
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 128; y++) {
                for (int z = 0; z < 16; z++) {
                    action.accept(new BlockPos(x, y, z));
                }
            }
        }
    }

    private static void print(String kind, Registry<?> registry) {
        var ids = registry.keySet().stream().filter(id -> id.namespace().equals(DeeperNetherBiomesMod.MODID)).toList();
        System.out.println(ids.size() + " " + kind + ": " + ids.stream().map(Object::toString).collect(Collectors.joining(", ")));
    }
}
