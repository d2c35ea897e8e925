// Stand-in for Minecraft's Player: an inventory, and the experience picked up.
package net.minecraft.world.entity.player;

public class Player {

    private final Inventory inventory = new Inventory();
    public int experience;

    public Inventory m_150109_() {
        return inventory;
    }
}
