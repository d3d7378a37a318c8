/*
 * Turns pager scroll callbacks into worm indicator updates: onPageScrolled splits the scroll
 * position into a page pair and fractional progress for moveWorm, then calls updateDot for dots
 * passed over since the previous call. Subclasses supply pageCount and the drawing.
 */
package app.ui.attrs

import app.util.range.ProgressionUtils

abstract class WormAnimator {

    /**
     * -1 means no scroll has been seen yet, so the dot catch-up below is skipped on the first
     * call.
     */
    private var currentPosition = -1
    private var nextPosition = -1

    fun onPageScrolled(position: Int, positionOffset: Float) {

        var position: Float = position + positionOffset
        val max = (pageCount - 1).toFloat()
        // On the last page the position is nudged just below max so nextPos stays in range; with 5
        // pages, 4.0 becomes 3.9999, giving pair 3 and 4 with progress 0.9999.
        if (position == max)
            position -= 0.0001f
        val currPos = position.toInt()
        var nextPos = currPos + 1

        if (nextPos > max || currPos == -1) {
            return
        }

        val progress = position % 1

        moveWorm(currPos, nextPos, progress)

        if (currentPosition != -1) {
            if (currPos > currentPosition) {
                val currentIndex = currentPosition
                for (index in ProgressionUtils.between(currentIndex, currPos)) {
                    updateDot(index)
                }
            }

            if ((currPos + 1) < nextPosition) {
                updateDot(nextPosition)
                for (index in nextPos + 1..nextPosition) {
                    updateDot(index)
                }
            }
        }

        currentPosition = currPos
        nextPosition = nextPos
    }

    abstract fun updateDot(position: Int)

    abstract fun moveWorm(currentPosition: Int, nextPosition: Int, progress: Float)

    abstract val pageCount: Int
}
