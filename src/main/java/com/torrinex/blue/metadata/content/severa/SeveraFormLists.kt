package com.torrinex.blue.metadata.content.severa

import app.model.CaseItem
import app.model.Percentage
import app.model.ProductItem

/**
 * The Severa lists of the signed-in user and company that the form offers, as SeveraObserver
 * receives them from the local store; each is null until it has been loaded.
 */
class SeveraFormLists {
	@JvmField var cases: List<CaseItem>? = null
	@JvmField var products: List<ProductItem>? = null
	@JvmField var taxes: List<Percentage>? = null
}
