/*
 * Opens the Zennera payloads activity, passing the enabled-fields flag as a Bundle extra through
 * the inherited startActivityWithExtras helper.
 */
package app.dorvefen

import android.content.Context
import android.os.Bundle
import app.navigation.NavigationActionsImpl
import com.torrinex.blue.metadata.content.zennera.payloads.ZenneraPayloadsActivity

class PayloadsNavigatorImpl : NavigationActionsImpl(), PayloadsNavigator {

    override fun openZenneraPayloads(context: Context, enabledFields: Boolean) {
        val extras = Bundle().apply {
            // The activity must read the flag under this exact key.
            putBoolean("EXTRA_ENABLED_FIELDS", enabledFields)
        }

        startActivityWithExtras(context, ZenneraPayloadsActivity::class.java, extras)
    }
}
