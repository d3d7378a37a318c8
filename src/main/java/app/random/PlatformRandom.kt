/*
 * Adapts the java.util.Random given by impl to RandomBase.
 */
package app.random

import java.util.Random

internal abstract class PlatformRandom : RandomBase() {

    public abstract val impl: Random

    /**
     * Shifts the top bitCount bits of a fresh int down. The mask (-bitCount) shr 31 is all ones
     * for a positive bitCount and zero for 0, so a bitCount of 0 yields 0.
     */
    override fun nextBits(bitCount: Int): Int =
        impl.nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(): Int = impl.nextInt()
}
