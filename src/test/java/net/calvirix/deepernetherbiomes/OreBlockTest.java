/*
 * Checks the four ore blocks through the loaded registries. Breaking one with a STONE-tier tool
 * must drop the ore's own item and experience within its range, while a WOOD tool or a bare hand
 * gives nothing. The building-blocks tab must list each ore item under its English name, and
 * m_7753_ must be 15 for each ore.
 */
package net.calvirix.deepernetherbiomes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class OreBlockTest {

    static final BlockPos POS = new BlockPos(0, 64, 0);

    /**
     * Loads once for the whole class; every test reads registries that this fills.
     */
    @BeforeAll
    static void load() {
        ModLoader.loadMods();
    }

    static Block ore(String name) {
        return ForgeRegistries.BLOCKS.get(new ResourceLocation(DeeperNetherBiomesMod.MODID, name));
    }

    /**
     * The tool, when given, is added before the break, so it stays first in items; a null tool
     * means a bare hand. The returned player holds the drops and experience.
     */
    static Player breakWith(Level level, Block block, Item tool) {
        Player player = new Player();
        if (tool != null) {
            player.m_150109_().add(new ItemStack(tool));
        }
        level.setBlock(POS, block.m_49966_());
        level.destroyBlock(POS, player);
        return player;
    }

    @Test
    void onlyAToolOfTierOneOrMoreHarvestsAnOreWhichDropsItselfAndItsExperience() {
        Level level = new Level(Level.f_46429_, Registry.BIOME.get(new ResourceLocation("soul_sand_valley")), 5);
        // Expected minimum and maximum experience per ore, matching the UniformInt bounds in the
        // ore classes: 0 to 1 for gold and 2 to 5 for quartz.
        Map<String, List<Integer>> experience = Map.of("soul_gold_ore", List.of(0, 1), "basalt_gold_ore", List.of(0, 1),
                "soul_quartz_ore", List.of(2, 5), "basalt_quartz_ore", List.of(2, 5));
        Item stone = new TieredItem(Tiers.STONE, new Item.Properties());
        Item wood = new TieredItem(Tiers.WOOD, new Item.Properties());
        for (String name : LoadTest.ORES) {
            Item item = ForgeRegistries.ITEMS.get(new ResourceLocation(DeeperNetherBiomesMod.MODID, name));
            List<Integer> drawn = new ArrayList<>();
            // 100 breaks so that both bounds turn up; with draws uniform over 2 to 5, the chance
            // that one bound never appears is about 2 × 0.75^100, near 6 × 10^-13.
            for (int i = 0; i < 100; i++) {
                Player player = breakWith(level, ore(name), stone);
                // The stone tool stays at index 0, and the ore drops exactly its own registered
                // item and nothing else.
                assertEquals(List.of(stone, item), player.m_150109_().items.stream().map(ItemStack::m_41720_).toList(), name);
                drawn.add(player.experience);
            }
            assertEquals(experience.get(name), List.of(drawn.stream().min(Integer::compare).get(), drawn.stream().max(Integer::compare).get()), name);
            for (Item tool : new Item[] {wood, null}) {
                Player player = breakWith(level, ore(name), tool);
                // No drop: the wooden tool leaves only itself (size 1), and the bare hand leaves
                // an empty inventory (size 0).
                assertEquals(tool == null ? 0 : 1, player.m_150109_().items.size(), name);
                assertEquals(0, player.experience, name);
            }
        }
    }

    @Test
    void theBuildingBlocksTabListsEachOreItemByItsBlocksEnglishName() {
        // Collectors.toMap throws on a repeated path, and the map equality below means the tab
        // holds exactly these four items.
        Map<String, String> names = CreativeModeTab.f_40749_.getItems().stream()
                .collect(Collectors.toMap(item -> ForgeRegistries.ITEMS.getKey(item).path(), Item::getName));
        assertEquals(Map.of("soul_gold_ore", "Soul Gold Ore", "soul_quartz_ore", "Soul Quartz Ore",
                "basalt_gold_ore", "Basalt Gold Ore", "basalt_quartz_ore", "Basalt Quartz Ore"), names);
        for (String name : LoadTest.ORES) {
            // Each item takes its block's description id, "block.<modid>.<name>".
            assertEquals("block." + DeeperNetherBiomesMod.MODID + "." + name,
                    ForgeRegistries.ITEMS.get(new ResourceLocation(DeeperNetherBiomesMod.MODID, name)).getDescriptionId());
        }
    }

    @Test
    void eachOreBlocksLightFully() {
        Level level = new Level(Level.f_46429_, Registry.BIOME.get(new ResourceLocation("basalt_deltas")), 5);
        for (String name : LoadTest.ORES) {
            // Checked at POS in a basalt_deltas level; the shown ore classes return 15 whatever
            // the arguments.
            assertEquals(15, ore(name).m_7753_(ore(name).m_49966_(), level, POS), name);
        }
    }
}
