package com.torrinex.blue.main

import navigation.Navigator
import java.lang.ref.WeakReference

/**
 * Holds the router of the running main screen, for code that navigates on its behalf. Only a weak
 * reference is kept, so a finished main screen is not held in memory.
 */
object RouterHolder {

    private var current: WeakReference<Navigator>? = null

    val router: Navigator? get() = current?.get()

    @JvmStatic
    fun init(router: Navigator) {
        current = WeakReference(router)
    }
}
