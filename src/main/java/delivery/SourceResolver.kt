package delivery

import xn.b_2

/**
 * Single entry point; each implementation decides what, if anything, to load.
 */
interface SourceResolver {
    fun resolve(): b_2
}
