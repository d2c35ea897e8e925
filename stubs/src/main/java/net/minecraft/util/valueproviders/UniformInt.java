// Stand-in for Minecraft's UniformInt: an int drawn evenly between two bounds, both included.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public class UniformInt {

    private final int min;
    private final int max;

    private UniformInt(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public static UniformInt m_146622_(int min, int max) {
        return new UniformInt(min, max);
    }

    public int sample(RandomSource random) {
        return random.nextInt(min, max + 1);
    }
}
