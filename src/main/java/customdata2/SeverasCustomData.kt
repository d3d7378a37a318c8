/*
 * Holds Severa's custom data as three lists: cases, products and tax percentages.
 */
package customdata2

import app.model.CaseItem
import app.model.Percentage
import app.model.ProductItem

data class SeverasCustomData(
    val cases: List<CaseItem>,
    val products: List<ProductItem>,
    val taxes: List<Percentage>
)
