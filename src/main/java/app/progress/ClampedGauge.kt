/*
 * Tracks a value that is capped at max, with a threshold at 80% of max by default. The remainder
 * is the distance from value to max, but once value passes the threshold it is fixed at max minus
 * threshold. setInverted derives the offset from the remainder. Callers set base, and isComplete
 * compares it with the value.
 */
package app.progress

import kotlin.math.min

/**
 * Helps to maintain values within their specified boundaries clamping them to [max].
 */
class ClampedGauge(private val max: Int, private val initialOffset: Int) : Gauge {

    /**
     * While [value] is above [threshold], the remainder is calculated from [threshold] instead of [value].
     */
    private var threshold: Int = (max * 0.80).toInt()

    private var value = 0
    private var remainder = 0
    private var offset = initialOffset
    private var base = 0

    /**
     * Starts at the threshold. With max 100, value is 80 and remainder is 20.
     */
    init {
        value = threshold
        updateRemainder()
        base = 0
    }

    override fun setValue(value: Int) {
        // Caps the value at max but leaves remainder as it was. setValueClamped also recomputes
        // it. Neither method raises values below zero.
        this.value = min(value, max)
    }

    override fun getValue(): Int {
        return value
    }

    override fun isComplete(): Boolean {
        // With max 100, value 100 and base 98 count as complete, but base 97 does not.
        return value == max && (base == value || base + SCROLL_BOUNDARY >= value)
    }

    override fun isBeyondValue(value: Int): Boolean {
        return value < 0 || value > this.value
    }

    override fun getRemainder(): Int {
        return remainder
    }

    override fun getThreshold(): Int {
        return threshold
    }

    override fun getOffset(): Int {
        return offset
    }

    override fun setInverted(shouldInvert: Boolean) {
        // Uses the last recomputed remainder. For example, max 100 and remainder 20 give an offset
        // of 80.
        offset = if (shouldInvert) max - remainder else initialOffset
    }

    override fun computeOffset(offsetY: Float, shouldInvert: Boolean): Int {
        // Adds offsetY to base when inverted and subtracts it otherwise, and toInt truncates. For
        // example, base 10 and offsetY 2.7 give 12 or 7.
        return (if (shouldInvert) base + offsetY else base - offsetY).toInt()
    }

    override fun setValueClamped(value: Int) {
        this.value = min(max, value)
        updateRemainder()
    }

    override fun getMax(): Int {
        return max
    }

    override fun isAboveThreshold(): Boolean {
        return value > threshold
    }

    override fun getBase(): Int {
        return base
    }

    override fun setThresholdRatio(ratio: Double) {
        // Changes only the threshold. remainder keeps its value until the next setValueClamped.
        threshold = (max * ratio).toInt()
    }

    override fun setBase(base: Int) {
        this.base = base
    }

    override fun isBelowOffset(v: Int): Boolean {
        // The v < 0 test changes the result only when offset is negative.
        return v < 0 || v < offset
    }

    override fun isAtMax(): Boolean {
        return value == max
    }

    private fun updateRemainder() {
        // With max 100 and threshold 80, value 50 gives a remainder of 50, but value 90 gives 20,
        // not 10.
        remainder = if (value > threshold) max - threshold else max - value
    }

    private companion object {

        // Tolerance by which base may fall short of value and still count as complete
        const val SCROLL_BOUNDARY = 2

    }
}
