// Stand-in for Minecraft's WorldGenLevel: the level that world generation reads and writes.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public interface WorldGenLevel extends BlockGetter {

    Level m_6018_();

    void setBlock(BlockPos pos, BlockState state);
}
