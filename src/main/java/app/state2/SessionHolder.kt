/*
 * Holds a currency rate repository under the name `session`, and nothing more.
 */
package app.state2

class SessionHolder(
    val session: currency.CurrencyRateRepository,
)
