/*
 * Implements AboutNavigator by starting activities from the given context: a view intent for any
 * URI and an explicit intent for ServiceTermsActivity.
 */
package app.about

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.NavigationActionsImpl
import com.torrinex.blue.terms.ServiceTermsActivity

class AboutNavigatorImpl : NavigationActionsImpl(), AboutNavigator {

    override fun openUri(context: Context, uri: Uri) {
        // The system picks the app that opens the URI.
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    override fun openServiceTerms(context: Context) {
        context.startActivity(Intent(context, ServiceTermsActivity::class.java))
    }

}
