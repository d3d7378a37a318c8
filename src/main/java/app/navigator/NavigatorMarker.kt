package app.navigator

import android.content.Context
import app.navigation.NavigationActions

/**
 * Navigation of the app-rating prompt: the app's page in the store app, or on the store's web
 * site.
 */
interface NavigatorMarker : NavigationActions {

    fun openAppInStore(context: Context)

    fun openStoreWebPage(context: Context)
}
