// Stand-in for Minecraft's CreativeModeTab: lists the registered items whose properties name it.
package net.minecraft.world.item;

import java.util.List;

import net.minecraftforge.registries.ForgeRegistries;

public class CreativeModeTab {

    /** Building blocks. */
    public static final CreativeModeTab f_40749_ = new CreativeModeTab();

    public List<Item> getItems() {
        return ForgeRegistries.ITEMS.keySet().stream().map(ForgeRegistries.ITEMS::get).filter(item -> item.tab == this).toList();
    }
}
