/*
 * Creates the deferred block register under the mod namespace and adds four ore blocks to it. Each
 * RegistryObject is filled once the register, attached to the mod bus by the mod constructor,
 * fires.
 */
package net.calvirix.deepernetherbiomes.init;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.calvirix.deepernetherbiomes.DeeperNetherBiomesMod;
import net.calvirix.deepernetherbiomes.block.BasaltGoldOreBlock;
import net.calvirix.deepernetherbiomes.block.BasaltQuartzOreBlock;
import net.calvirix.deepernetherbiomes.block.SoulGoldOreBlock;
import net.calvirix.deepernetherbiomes.block.SoulQuartzOreBlock;

@SuppressWarnings("unused")
public class DeeperNetherBiomesModBlocks {

    public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, DeeperNetherBiomesMod.MODID);

    /**
     * The constructor references act as suppliers, so no block is built when this class loads,
     * only when block registration runs. This id becomes deeper_nether_biomes:soul_gold_ore, and
     * the item register reuses it for the matching BlockItem.
     */
    public static final RegistryObject<Block> SOUL_GOLD_ORE = REGISTRY.register("soul_gold_ore", SoulGoldOreBlock::new);
    public static final RegistryObject<Block> BASALT_GOLD_ORE = REGISTRY.register("basalt_gold_ore", BasaltGoldOreBlock::new);
    public static final RegistryObject<Block> SOUL_QUARTZ_ORE = REGISTRY.register("soul_quartz_ore", SoulQuartzOreBlock::new);
    public static final RegistryObject<Block> BASALT_QUARTZ_ORE = REGISTRY.register("basalt_quartz_ore", BasaltQuartzOreBlock::new);

}
