// Stand-in for Minecraft's SoundType: the sounds of a block.
package net.minecraft.world.level.block;

public class SoundType {

    /** Soul soil's. */
    public static final SoundType f_56717_ = new SoundType();
    /** Basalt's. */
    public static final SoundType f_56718_ = new SoundType();
}
