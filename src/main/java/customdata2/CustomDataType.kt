/*
 * Enumerates the custom data kinds, each carrying a fixed integer type code.
 */
package customdata2

enum class CustomDataType(val type: Int) {
    EXPENSE_CUSTOM_DATA(1),
    SEVERA_CUSTOM_DATA(2),
    ZENNERA_CUSTOM_DATA(3);

    companion object
}
