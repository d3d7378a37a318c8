/*
 * Groups the optional custom data of three integrations, each defaulting to null.
 */
package customdata2

data class CustomData(
    val zennera: ZenneraCustomData? = null,
    val severa: SeverasCustomData? = null,
    val expense: ExpensesCustomData? = null)
