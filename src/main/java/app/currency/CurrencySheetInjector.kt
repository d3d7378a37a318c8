package app.currency

/**
 * The generated fragment component is cast to this type to inject one currency sheet.
 */
interface CurrencySheetInjector {
    fun inject(fragment: CurrencySheetFragment)
}
