// Stand-in for Minecraft's DropExperienceBlock: a block that drops experience from a range.
package net.minecraft.world.level.block;

import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.UniformInt;

public class DropExperienceBlock extends Block {

    private final UniformInt xpRange;

    public DropExperienceBlock(Properties properties, UniformInt xpRange) {
        super(properties);
        this.xpRange = xpRange;
    }

    @Override
    public int getExpDrop(RandomSource random) {
        return xpRange.sample(random);
    }
}
