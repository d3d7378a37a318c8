/*
 * Holds a currency rate repository, and `label` reads that repository's stored string again on
 * every access, with nothing cached.
 */
package app.state2

class StateHolder(
    val viewState: currency.CurrencyRateRepository,
) {
    val label get() = viewState.getStoredString()
}
