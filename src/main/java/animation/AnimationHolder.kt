/*
 * Pairs a LoadingButtonView with its morph state, starting at BEFORE_DRAW.
 */
package animation

import app.ui.loadingbutton.LoadingButtonView

class AnimationHolder(val model: LoadingButtonView) {
    var state: MorphState = MorphState.BEFORE_DRAW
}
