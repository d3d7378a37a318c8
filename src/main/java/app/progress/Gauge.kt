/*
 * Contract for a bounded progress value with a threshold, remainder, offset and base. ClampedGauge
 * implements it.
 */
package app.progress

interface Gauge {

    fun setValue(value: Int)

    fun getValue(): Int

    fun isComplete(): Boolean

    fun isBeyondValue(value: Int): Boolean

    fun getRemainder(): Int

    fun getThreshold(): Int

    fun getOffset(): Int

    fun setInverted(shouldInvert: Boolean)

    fun computeOffset(offsetY: Float, shouldInvert: Boolean): Int

    fun setValueClamped(value: Int)

    fun getMax(): Int

    fun isAboveThreshold(): Boolean

    fun getBase(): Int

    fun setThresholdRatio(ratio: Double)

    fun setBase(base: Int)

    fun isBelowOffset(v: Int): Boolean

    fun isAtMax(): Boolean
}
