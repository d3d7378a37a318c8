package app.model

class ProductItem(@JvmField val guid: String, val productName: String, val useStartAndEndTime: Boolean, val price: Double?, currencyCode: String?, val vatPercentage: Double?) {
    /**
     * A null currency code is stored as an empty string, so currencyCode is never null.
     */
    val currencyCode: String = currencyCode ?: ""

    /**
     * The same values under the names the Severa form reads them by.
     */
    val active: Boolean get() = useStartAndEndTime
    val note: String get() = currencyCode
    val discount: Double? get() = vatPercentage

    override fun toString(): String {
        return productName
    }
}
