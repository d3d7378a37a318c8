/*
 * Random source backed by the calling thread's ThreadLocalRandom; nextIntRange includes from and
 * excludes until.
 */
package random

import app.random.PlatformRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : PlatformRandom() {

    override val random: Random
        get() = ThreadLocalRandom.current()

    override fun nextIntRange(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
}
