package app.model

class ProductItem(val guid: String, val productName: String, val active: Boolean, val price: Double?, note: String?, val discount: Double?) {
    /**
     * A null note is stored as an empty string, so note is never null.
     */
    val note: String = note ?: ""

    override fun toString(): String {
        return productName
    }
}
