/*
 * Opens ElreTixActivity so the user can pick a currency, passing the current choice as an extra.
 * The activity's result goes to the caller's callback through the result-launching base class,
 * which is registered on the given ActivityResultRegistry under this interface's class name.
 */
package com.torrinex.blue.metadata.content.alredex.navigation

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultRegistry
import androidx.fragment.app.FragmentActivity
import com.torrinex.blue.base.navigation.result.NavigatorWitResultImpl
import com.torrinex.blue.metadata.content.alredex.currency.ElreTixActivity
import navigation.AutoInvoiceMetadataNavigator

class AlreDexMetadataFragmentNavigatorImpl(registry: ActivityResultRegistry) :
    NavigatorWitResultImpl(registry, AutoInvoiceMetadataNavigator::class.java.name),
    AutoInvoiceMetadataNavigator {

    override fun openCurrencyScreen(
        activity: FragmentActivity,
        selectedCurrency: String?,
        result: (ActivityResult) -> Unit
    ) {
        val intent = Intent(activity, ElreTixActivity::class.java)

        val bundle = Bundle()
        // A null selectedCurrency is still stored under SELECTED_CURRENCY, so the extra is present
        // but reads back as null.
        bundle.putString("SELECTED_CURRENCY", selectedCurrency)
        intent.putExtras(bundle)

        // The caller's callback receives the ActivityResult when ElreTixActivity finishes.
        launch(intent, result)
    }
}
