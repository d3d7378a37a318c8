package com.torrinex.blue.metadata.content.severa.cases

import com.torrinex.blue.domain.integration.severa.model.custom.SeveraCustomCase
import app.model.CaseItem
import schedulers.SchedulerProvider
import severa.CaseListSource
import severa.CaseNavigator
import severa.NavigationSource
import severa.ProductRepository
import severa.ProductSource
import severa.SelectedCaseSource
import adapter.holder.DisposableViewModel

internal class EvriLinViewModel(
	schedulerProvider: SchedulerProvider,
	private val sessionStore: CaseListSource,
	documentStore: SelectedCaseSource,
	private val navigationSource: NavigationSource,
	private val caseNavigator: CaseNavigator,
	private val productRepository: ProductRepository,
	private val dateHolder: ProductSource
) : DisposableViewModel(schedulerProvider) {

	val cases: List<CaseItem>
	val defaultCase: SeveraCustomCase
	/**
	 * Starts as null and is independent of defaultCase until a case is picked.
	 */
	var selectedCase: SeveraCustomCase? = null

	init {
		// Uses an empty list when loading returns null, so the activity always gets a list to add.
		cases = sessionStore.model.loadCases() ?: ArrayList()
		defaultCase = documentStore.customCase
	}
}
