/*
 * Navigation actions for the About screen: open a URI or the service terms.
 */
package app.about

import android.content.Context
import android.net.Uri
import app.navigation.NavigationActions

interface AboutNavigator : NavigationActions {

    fun openUri(context: Context, uri: Uri)

    fun openServiceTerms(context: Context)

}
