package app.random

import java.util.Random

/**
 * Random that keeps a separate [Random] instance for each thread.
 */
internal class ThreadLocalPlatformRandom : PlatformRandom() {
    /**
     * Each thread creates its own Random on first access, so no instance is shared across threads.
     */
    private val implStorage = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override val impl: Random
        get() = implStorage.get()
}
