/*
 * Starts the screens reached from the main screen: the add-company flows and the document archive.
 * showSheet and openIntegration hold the logic, and startAddCompany and openArchive forward to
 * them unchanged, so both names behave the same. Add-company results return through the
 * ActivityResultRegistry passed to the base class, registered under the SheetHost class name, and
 * reach the caller's callback.
 */
package com.torrinex.blue.main.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultRegistry

import com.torrinex.blue.archive.singlelist.SingleListArchiveActivity
import com.torrinex.blue.archive.tabs.TabbedArchiveActivity
import com.torrinex.blue.authentication.AuthenticationNavigationActivity
import com.torrinex.blue.authentication.AuthenticationType
import com.torrinex.blue.base.navigation.result.NavigatorWitResultImpl
import com.torrinex.blue.companies.add.connect.AddConnectCompanyNavigatorActivity

import app.sheet.SheetHost
import navigation.Navigator
import integration.data.Integration
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity

class MainAppNavigatorImpl(
    registry: ActivityResultRegistry
) : NavigatorWitResultImpl(registry, SheetHost::class.java.name), SheetHost, Navigator {

    override fun showSheet(z: Boolean, t: FragmentActivity, l: (ActivityResult) -> Unit) {
        // True opens the connect-company flow with no extras. False opens authentication, and the
        // result reaches the callback in both cases.
        if (z) {
            openForResult(t, AddConnectCompanyNavigatorActivity::class.java, l)
        } else {
            // The authentication screen receives its type under this key, and from here it is
            // always the manual type.
            val bundle = Bundle().apply {
                putInt(
                    "EXTRA_COMPANY_AUTHENTICATION_TYPE",
                    AuthenticationType.MANUAL.type
                )
            }
            navigateForResult(t, AuthenticationNavigationActivity::class.java, bundle, l)
        }
    }

    override fun openIntegration(context: Context, integration: Integration) {
        // Only ALREDEX gets the single-list archive. Every other integration opens the tabbed
        // archive. The intent carries no extras.
        val intent =
            if (integration == Integration.ALREDEX)
                Intent(context, SingleListArchiveActivity::class.java)
            else
                Intent(context, TabbedArchiveActivity::class.java)
        // This is a plain start, not for result, so nothing comes back to the caller.
        context.startActivity(intent)
    }

    override fun startAddCompany(isConnectLogin: Boolean, source: FragmentActivity, callback: (ActivityResult) -> Unit) =
        showSheet(isConnectLogin, source, callback)

    override fun openArchive(context: Context, integration: Integration) = openIntegration(context, integration)
}
