package app.random

import app.platform.PlatformSupport

import java.io.Serializable

abstract class RandomBase {

    /**
     * Returns a random integer uniformly distributed in the specified range [from], inclusive, to [until], exclusive.
     * If range is empty, throws IllegalArgumentException.
     */
    open fun nextInt(from: Int, until: Int): Int {
        require(until > from) { "Random range is empty: [$from, $until)." }

        // n overflows when the range is wider than Int.MAX_VALUE. For example, from = -1 and until
        // = Int.MAX_VALUE gives Int.MIN_VALUE.
        val n = until - from

        if (n > 0 || n == Int.MIN_VALUE) {
            if ((n and -n) == n) {  // n is a power of 2
                // For n = 8 there are 28 leading zeros, so 3 bits give 0..7. Int.MIN_VALUE also
                // passes here and takes 31 bits.
                return from + nextBits(31 - n.countLeadingZeroBits())
            } else {
                while (true) {
                    val rnd = nextInt().ushr(1)
                    val v = rnd % n
                    // A value in the last incomplete block of n makes this sum overflow negative,
                    // and that value is retried so results are not biased.
                    if (rnd - v + (n - 1) >= 0) {
                        return from + v
                    }
                }
            }
        } else {
            var v: Int
            // For an overflowed range, full ints are drawn until one lands in range. More than
            // half of all ints qualify.
            do {
                v = nextInt()
            } while (v !in from until until)
            return v
        }
    }

    /**
     * Returns [bitCount] random bits in the lowest bits of an integer.
     */
    abstract fun nextBits(bitCount: Int): Int

    /**
     * Returns a random integer.
     */
    abstract fun nextInt(): Int

    /**
     * Every call is delegated to the platform implementation, which is chosen once when this
     * object is initialised.
     */
    public companion object Default : RandomBase(), Serializable {
        internal val Implementation: RandomBase = PlatformSupport.implementations.defaultRandom()

        override fun nextBits(bitCount: Int): Int = Implementation.nextBits(bitCount)

        override fun nextInt(): Int = Implementation.nextInt()

        override fun nextInt(from: Int, until: Int): Int = Implementation.nextInt(from, until)
    }
}
