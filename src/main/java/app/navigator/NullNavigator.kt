/*
 * Opens the app's store page with an ACTION_VIEW intent for the app's own package id, either as a
 * market link or as a link to the store's web site.
 */
package app.navigator

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.NavigationActionsImpl

class NullNavigator : NavigationActionsImpl(), NavigatorMarker {

    /**
     * startActivity throws ActivityNotFoundException when no store app handles market links;
     * openStoreWebPage is the fallback.
     */
    override fun openAppInStore(context: Context) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_URI + context.packageName)))
    }

    override fun openStoreWebPage(context: Context) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(STORE_WEB_URL + context.packageName)))
    }

    private companion object {
        const val MARKET_URI = "market://details?id="
        const val STORE_WEB_URL = "https://play.google.com/store/apps/details?id="
    }
}
