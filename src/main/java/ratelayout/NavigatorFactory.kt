package ratelayout

import app.navigator.NavigatorMarker
import app.navigator.NullNavigator

/** Creates the navigator the rate card opens the store and the feedback with. */
class NavigatorFactory private constructor() : () -> NavigatorMarker {

    override fun invoke(): NavigatorMarker = NullNavigator()

    companion object {
        @JvmField
        val INSTANCE = NavigatorFactory()
    }
}
