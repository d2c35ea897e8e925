// Stand-in for Minecraft's Blocks: the vanilla blocks that the mod names, registered under minecraft.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {

    /**
     * No strength or tool requirement: all harvest by hand, unlike Minecraft, where netherrack,
     * basalt and these ores need a pickaxe.
     */
    public static final Block AIR = register("air", Material.f_76278_, MaterialColor.f_76365_);
    public static final Block f_50134_ = register("netherrack", Material.f_76278_, MaterialColor.f_76365_);
    public static final Block f_50136_ = register("soul_soil", Material.f_76314_, MaterialColor.f_76362_);
    public static final Block f_50137_ = register("basalt", Material.f_76278_, MaterialColor.f_76365_);
    public static final Block f_49998_ = register("nether_gold_ore", Material.f_76278_, MaterialColor.f_76365_);
    public static final Block f_50331_ = register("nether_quartz_ore", Material.f_76278_, MaterialColor.f_76365_);

    private static Block register(String name, Material material, MaterialColor color) {
        return ForgeRegistries.BLOCKS.register(new ResourceLocation(name), new Block(BlockBehaviour.Properties.m_60944_(material, color)));
    }
}
