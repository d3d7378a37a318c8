/*
 * Saves and reads the backend's integration currencies as one object in a PreferenceStore under a
 * single key; the per-integration lookup reads that same object.
 */
package app.currency.prefs

import com.torrinex.blue.domain.currency.model.CurrencyIso4217
import com.torrinex.blue.domain.currency.model.IntegrationCurrencies
import integration.data.Integration
import preferences.PreferenceStore

/**
 * Keeps the currencies as one JSON value in the preference store. Only AlreDex has its own list.
 */
class IntegrationCurrencyRepositoryImpl(private val store: PreferenceStore) : IntegrationCurrencyRepository {

    override fun fetchCurrencies(): IntegrationCurrencies? =
        store.getObject(KEY_INTEGRATION_CURRENCIES, IntegrationCurrencies::class.java)

    /**
     * Gives null for any integration but ALREDEX, and for ALREDEX too when fetchCurrencies returns
     * null.
     */
    override fun getCurrencies(integration: Integration): List<CurrencyIso4217>? =
        if (integration == Integration.ALREDEX) fetchCurrencies()?.alreDexCurrencies else null

    override fun saveCurrencies(currencies: IntegrationCurrencies) {
        store.putObject(KEY_INTEGRATION_CURRENCIES, currencies)
    }

    companion object {
        /**
         * Renaming this key leaves currencies saved under the old key unread.
         */
        private const val KEY_INTEGRATION_CURRENCIES = "integration_currencies"
    }
}
