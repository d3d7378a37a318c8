package app.gesture.swipe

/**
 * The way a swipe or fling went on screen.
 */
enum class SwipeDirection {
    UP,
    DOWN,
    LEFT,
    RIGHT
}
