/*
 * An ore block that drops experience, gives 15 from m_7753_ for any state, level or position, and
 * can be harvested only when the item of the stack from m_36056_ is a TieredItem whose tier's
 * m_6604_ is 1 or more.
 */
package net.calvirix.deepernetherbiomes.block;

import net.minecraft.core.BlockPos;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;

/**
 * Ore block that drops experience. It differs from BasaltGoldOreBlock only in its experience range.
 */
public class BasaltQuartzOreBlock extends DropExperienceBlock {

    public BasaltQuartzOreBlock() {
        // Both bounds are included, so each drop gives 2, 3, 4 or 5 experience, all equally
        // likely.
        super(BlockBehaviour.Properties.m_60944_(Material.f_76278_, MaterialColor.f_76365_).m_60918_(SoundType.f_56718_).m_60978_(1.25F).m_60999_(), UniformInt.m_146622_(2, 5));
    }

    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 15;
    }

    @Override
    public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
        // A null or non-tiered item fails instanceof, so the tier is read only for a TieredItem.
        // An m_6604_ of 0 fails, while 1 or 2 passes.
        return (player.m_150109_().m_36056_().m_41720_() instanceof TieredItem tieredItem) && tieredItem.m_43314_().m_6604_() >= 1;
    }

}
