/*
 * Opens the country selection screen for the login form. The resulting ActivityResult goes back to
 * the caller's callback through the launcher of NavigatorWitResultImpl, which is registered under
 * LoginNavigator's class name.
 */
package com.torrinex.blue.login.type.alredex

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultRegistry
import androidx.fragment.app.FragmentActivity
import alredex.login.LoginNavigator
import com.torrinex.blue.base.navigation.result.NavigatorWitResultImpl
import com.torrinex.blue.login.country.CountrySelectionActivity

class AlreDexLoginFragmentNavigatorImpl(registry:ActivityResultRegistry) : NavigatorWitResultImpl(registry, LoginNavigator::class.java.name), LoginNavigator {

    override fun showResultPicker(context: FragmentActivity, countryName: String, callback: (ActivityResult) -> Unit) {
        val extras = Bundle()
        // CountrySelectionActivity receives the current country name under EXTRA_COUNTRY_NAME.
        extras.putString("EXTRA_COUNTRY_NAME", countryName)
        val intent = Intent(context, CountrySelectionActivity::class.java)
        intent.putExtras(extras)
        launch(intent, callback)
    }
}
