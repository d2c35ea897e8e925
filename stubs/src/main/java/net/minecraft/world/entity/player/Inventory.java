// Stand-in for Minecraft's Inventory: the stacks a player carries, one of them held.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {

    public final List<ItemStack> items = new ArrayList<>();
    public int selected;

    public ItemStack m_36056_() {
        return selected < items.size() ? items.get(selected) : ItemStack.EMPTY;
    }

    public void add(ItemStack stack) {
        items.add(stack);
    }
}
