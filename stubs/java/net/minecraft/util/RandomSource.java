// Stand-in for net.minecraft.util.RandomSource (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.util;

import java.util.Random;

/** A source of random numbers; m_216335_ makes a seeded one. */
public interface RandomSource {
    /** A float in [0, 1). */
    float m_188501_();

    /** Host: an int in [0, bound). */
    int nextInt(int bound);

    static RandomSource m_216335_(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            @Override
            public float m_188501_() {
                return random.nextFloat();
            }

            @Override
            public int nextInt(int bound) {
                return random.nextInt(bound);
            }
        };
    }
}
