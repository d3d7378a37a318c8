package app.billing

import xn.b_2

/**
 * Runs one metadata sync pass.
 */
interface MetadataSyncer {

    fun sync(): b_2
}
