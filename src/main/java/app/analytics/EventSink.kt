package app.analytics

import androidx.fragment.app.Fragment

/**
 * Implementations receive every UiEvent subtype, NoOp included, since handleEvent takes the sealed
 * base type.
 */
interface EventSink {
    // when new analytic event occurs
    fun handleEvent(event: UiEvent)

    // when a fragment is shown manually
    fun showFragment(fragment: Fragment, tag: String)

    fun dispose()
}
