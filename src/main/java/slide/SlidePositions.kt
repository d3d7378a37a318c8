package slide

/**
 * Where the form of a bottom slide layout rests, as the scroll view's vertical translation: 0 when
 * the form fills the scroll view, further down by what the scroll view has beyond the content.
 */
class SlidePositions {

    private var contentHeight = 0
    private var scrollViewHeight = 0

    fun setContentHeight(height: Int) {
        contentHeight = height
    }

    fun setScrollViewHeight(height: Int) {
        scrollViewHeight = height
    }

    fun getOpenPosition(): Int = maxOf(0, scrollViewHeight - contentHeight)
}
