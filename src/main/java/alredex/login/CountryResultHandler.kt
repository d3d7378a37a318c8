/*
 * Applies a country picker's result to the login fragment. On RESULT_OK with a non-null intent, it
 * copies the country code and name extras into the view model and shows the name in labelField.
 * Any other result changes nothing.
 */
package alredex.login

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import app.databinding.AlreDexLoginBindingBase

class CountryResultHandler(private val fragment: AlreDexLoginFragment) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        val intent = result.data

        if (result.resultCode == RESULT_OK && intent != null) {
            fragment.viewModel.loginData.countryCode = intent.getStringExtra("EXTRA_COUNTRY_CODE")
            fragment.viewModel.countryName = intent.getStringExtra("EXTRA_COUNTRY_NAME")
            (fragment.binding as AlreDexLoginBindingBase).labelField.setText(fragment.viewModel.countryName)
        }
    }
}
