package app.analytics

import androidx.fragment.app.FragmentActivity

/**
 * Implementations receive every UiEvent subtype, NoOp included, since handleEvent takes the sealed
 * base type.
 */
interface EventSink {
    // when new analytic event occurs
    fun handleEvent(event: UiEvent)

    // when a fragment is shown manually
    fun showFragment(fragment: FragmentActivity, tag: String)

    fun dispose()
}
