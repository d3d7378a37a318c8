/*
 * Two phases, STARTED and FINISHED, reported by FakeDragAnimatorListener around an animation.
 */
package ui.insets

enum class DragState {
    STARTED,
    FINISHED,
}
