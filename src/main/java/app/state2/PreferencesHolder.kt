/*
 * Holds a currency rate repository under the name `preferences`, and nothing more.
 */
package app.state2

class PreferencesHolder(
    val preferences: currency.CurrencyRateRepository
)
