// Stand-in for Minecraft's Material: what a block is made of.
package net.minecraft.world.level.material;

public class Material {

    /** Dirt. */
    public static final Material f_76314_ = new Material();
    /** Stone. */
    public static final Material f_76278_ = new Material();
}
