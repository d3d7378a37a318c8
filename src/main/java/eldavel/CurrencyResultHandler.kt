/*
 * Handles the result of the currency screen that the Reset event opens. On RESULT_OK with extras,
 * it stores SELECTED_CURRENCY in invoiceData.currency and refreshes currencyText from
 * resolveCurrency.
 */
package eldavel

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.databinding.ViewDataBinding
import com.torrinex.blue.metadata.content.alredex.main.AlreDexMetadataViewModel
import com.torrinex.blue.metadata.content.alredex.main.currency

class CurrencyResultHandler(
        val fragment: AlreDexMetadataFragment<ViewDataBinding, AlreDexMetadataViewModel>
) : Function1<ActivityResult, Unit> {

    override fun invoke(result: ActivityResult) {
        val data = result.data
        val extras = data?.extras
        if (result.resultCode == Activity.RESULT_OK && extras != null) {
            fragment.viewModel.run {
                // Bundle.getString returns null for a missing key, so currency can become null.
                invoiceData.currency = extras.getString("SELECTED_CURRENCY")
                currencyText.set(resolveCurrency())
            }
        }
    }

}
