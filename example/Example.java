// The host's part: loads the mod through the stand-in loader (stubs/), then plays its jobs.
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import net.calvirix.deepernetherbiomes.DeeperNetherBiomesMod;
import net.calvirix.deepernetherbiomes.init.DeeperNetherBiomesModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class Example {

    private record Ping(int value) {
    }

    private record Move(int x, int z) {
    }

    public static void main(String[] args) {
        // Loading runs first because every print and lookup below reads what the load registers.
        ModLoader.loadMods();
        // Each print lists only ids in the mod's namespace; LoadTest expects 4 blocks, 4 items,
        // and 12 ids in each of the three feature registries and in the rule-test types, the last
        // with a "_match" suffix.
        print("blocks", ForgeRegistries.BLOCKS);
        print("items", ForgeRegistries.ITEMS);
        print("features", ForgeRegistries.FEATURES);
        print("configured features", Registry.CONFIGURED_FEATURE);
        print("placed features", Registry.PLACED_FEATURE);
        print("rule-test types", Registry.f_122861_);

        // Three nether biomes in the f_46429_ dimension, then soul_sand_valley in f_46428_;
        // WorldGenTest expects the nether_wastes run and the f_46428_ run to show identical before
        // and after counts.
        generate(Level.f_46429_, "soul_sand_valley");
        generate(Level.f_46429_, "basalt_deltas");
        generate(Level.f_46429_, "nether_wastes");
        generate(Level.f_46428_, "soul_sand_valley");

        // OreBlockTest expects this tab to list exactly the four ore items, by names such as "Soul
        // Gold Ore".
        System.out.println("building blocks tab: " + CreativeModeTab.f_40749_.getItems().stream().map(Item::getName).collect(Collectors.joining(", ")));
        BlockPos pos = new BlockPos(0, 64, 0);
        for (RegistryObject<Block> ore : List.of(DeeperNetherBiomesModBlocks.SOUL_GOLD_ORE, DeeperNetherBiomesModBlocks.SOUL_QUARTZ_ORE,
                DeeperNetherBiomesModBlocks.BASALT_GOLD_ORE, DeeperNetherBiomesModBlocks.BASALT_QUARTZ_ORE)) {
            Level level = new Level(Level.f_46429_, Registry.BIOME.get(new ResourceLocation("soul_sand_valley")), 3);
            // The ore classes return a constant 15 here, whatever the state, level or position.
            System.out.println(ore.getId() + ": light blocked " + ore.get().m_7753_(ore.get().m_49966_(), level, pos));
            // Per OreBlockTest, only the stone tool yields the ore item and experience; the wooden
            // tool and the bare hand give no drops and 0 experience.
            for (String tool : List.of("bare hand", "wooden tool", "stone tool")) {
                // A new player per pass, so drops and experience from one break are not mixed with
                // the next.
                Player player = new Player();
                if (!tool.equals("bare hand")) {
                    // The tool goes in before the break, so it sits at index 0 of items, ahead of
                    // any drop.
                    player.m_150109_().add(new ItemStack(new TieredItem(tool.equals("stone tool") ? Tiers.STONE : Tiers.WOOD, new Item.Properties())));
                }
                level.setBlock(pos, ore.get().m_49966_());
                level.destroyBlock(pos, player);
                // Index 1 skips the tool: after a stone-tool break items holds [stone tool, ore
                // item], so subList(1, 2) leaves just the ore item; with a bare hand nothing is
                // skipped.
                List<ItemStack> drops = player.m_150109_().items.subList(tool.equals("bare hand") ? 0 : 1, player.m_150109_().items.size());
                System.out.println("  broken with " + tool + ": drops [" + drops.stream().map(stack -> stack.m_41720_().getName())
                        .collect(Collectors.joining(", ")) + "], experience " + player.experience);
            }
        }

        // NetworkTest expects this same handler to accept peer version "1" and refuse "2".
        System.out.println("channel " + DeeperNetherBiomesMod.PACKET_HANDLER.name + ", protocol version "
                + DeeperNetherBiomesMod.PACKET_HANDLER.networkProtocolVersion.get());
        // Ids follow registration order, so Ping gets 0 and Move gets 1, as NetworkTest asserts;
        // each decoder reads fields in the order its encoder wrote them.
        DeeperNetherBiomesMod.addNetworkMessage(Ping.class, (ping, buffer) -> buffer.writeInt(ping.value()), buffer -> new Ping(buffer.readInt()),
                (ping, context) -> System.out.println("Ping's consumer received " + ping));
        DeeperNetherBiomesMod.addNetworkMessage(Move.class, (move, buffer) -> buffer.writeInt(move.x()).writeInt(move.z()),
                buffer -> new Move(buffer.readInt(), buffer.readInt()), (move, context) -> System.out.println("Move's consumer received " + move));
        // send runs the consumer before it returns the id, so the consumer's line prints first and
        // then "with id 0".
        System.out.println("  with id " + DeeperNetherBiomesMod.PACKET_HANDLER.send(new Ping(7)));
        System.out.println("  with id " + DeeperNetherBiomesMod.PACKET_HANDLER.send(new Move(3, -4)));
        // Prints "2" as refused and then "1" as accepted, matching NetworkTest.
        for (String version : List.of("2", "1")) {
            System.out.println("a peer with protocol version " + version + " is "
                    + (DeeperNetherBiomesMod.PACKET_HANDLER.acceptsPeerVersion(version) ? "accepted" : "refused"));
        }
    }

    /** A chunk column of netherrack, heights 0 to 127, with some nether gold and quartz ore; its biome's features run on it. */
    private static void generate(ResourceKey<Level> dimension, String biome) {
        Level level = new Level(dimension, Registry.BIOME.get(new ResourceLocation(biome)), 1);
        forEachPos(pos -> {
            // n runs from 0 to 19 because coordinates are never negative; n 0 picks f_49998_, n 1
            // picks f_50331_, each about one position in twenty, and the rest get f_50134_.
            // Example: (0,0,0) gives 0, (0,2,3) gives 21 % 20 = 1, and (1,0,2) gives 17.
            int n = (pos.x() * 7 + pos.y() * 3 + pos.z() * 5) % 20;
            BlockState state = n == 0 ? Blocks.f_49998_.m_49966_() : n == 1 ? Blocks.f_50331_.m_49966_() : Blocks.f_50134_.m_49966_();
            level.setBlock(pos, state);
        });
        // count sorts by id string through its TreeMap, so the before and after lines list blocks
        // in the same order and can be compared side by side.
        System.out.println(dimension.location() + ", " + biome + ": before " + count(level));
        // decorate runs the biome's features over the column; the counts printed after it show
        // what they replaced.
        level.decorate();
        System.out.println(dimension.location() + ", " + biome + ": after " + count(level));
    }

    private static Map<String, Integer> count(Level level) {
        Map<String, Integer> counts = new TreeMap<>();
        forEachPos(pos -> counts.merge(ForgeRegistries.BLOCKS.getKey(level.getBlockState(pos).m_60734_()).toString(), 1, Integer::sum));
        return counts;
    }

    /**
     * Visits 16 × 128 × 16 = 32768 positions, with x outermost and z innermost; generate and count
     * share it, so both cover the same column.
     */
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
        // Keeps only ids whose namespace equals the mod's id, so entries of other namespaces are
        // left out.
        var ids = registry.keySet().stream().filter(id -> id.namespace().equals(DeeperNetherBiomesMod.MODID)).toList();
        System.out.println(ids.size() + " " + kind + ": " + ids.stream().map(Object::toString).collect(Collectors.joining(", ")));
    }
}
