// Stand-in for Minecraft's BlockItem: the item of a block, named as the block.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockItem extends Item {

    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    @Override
    public String getDescriptionId() {
        return descriptionId("block", ForgeRegistries.BLOCKS.getKey(block));
    }
}
