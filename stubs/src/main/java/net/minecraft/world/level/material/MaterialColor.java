// Stand-in for Minecraft's MaterialColor: a block's colour on maps.
package net.minecraft.world.level.material;

public class MaterialColor {

    /** Brown. */
    public static final MaterialColor f_76362_ = new MaterialColor();
    /** Black. */
    public static final MaterialColor f_76365_ = new MaterialColor();
}
