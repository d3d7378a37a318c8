/*
 * Declares navigation to the Zennera payloads screen, with a flag saying whether its fields are
 * enabled.
 */
package app.dorvefen

import android.content.Context
import app.navigation.NavigationActions

interface PayloadsNavigator : NavigationActions {
    fun openZenneraPayloads(context: Context, enabledFields: Boolean)
}
