/*
 * States that AnimationHolder tracks for a LoadingButtonView morph animation.
 */
package animation

enum class MorphState {
    BEFORE_DRAW,
    IDLE,
    MORPHING,
    MORPHING_REVERT,
    WAITING_PROGRESS,
    PROGRESS,
    WAITING_DONE,
    DONE,
    WAITING_TO_STOP,
    STOPPED
}
