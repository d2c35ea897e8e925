/*
 * Registers one BlockItem for each of the four ore blocks through the block helper. The helper
 * names each item after its block and puts all four in the same creative tab, f_40749_.
 */
package net.calvirix.deepernetherbiomes.init;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.calvirix.deepernetherbiomes.DeeperNetherBiomesMod;

@SuppressWarnings("unused")
public class DeeperNetherBiomesModItems {

    /**
     * Declared before the item fields because block() uses it while they initialise. If it were
     * placed after them, it would still be null at that point.
     */
    public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, DeeperNetherBiomesMod.MODID);

    public static final RegistryObject<Item> SOUL_GOLD_ORE =
            block(DeeperNetherBiomesModBlocks.SOUL_GOLD_ORE, CreativeModeTab.f_40749_);
    public static final RegistryObject<Item> BASALT_GOLD_ORE =
            block(DeeperNetherBiomesModBlocks.BASALT_GOLD_ORE, CreativeModeTab.f_40749_);
    public static final RegistryObject<Item> SOUL_QUARTZ_ORE =
            block(DeeperNetherBiomesModBlocks.SOUL_QUARTZ_ORE, CreativeModeTab.f_40749_);
    public static final RegistryObject<Item> BASALT_QUARTZ_ORE =
            block(DeeperNetherBiomesModBlocks.BASALT_QUARTZ_ORE, CreativeModeTab.f_40749_);

    private static RegistryObject<Item> block(RegistryObject<Block> block, CreativeModeTab tab) {
        // block.get() stays inside the supplier because the block only exists once block
        // registration has run, and calling it while this class loads would fail. The name is
        // m_135815_ of the block's id, so soul_gold_ore yields an item with the same name.
        return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties().m_41491_(tab)));
    }

}
