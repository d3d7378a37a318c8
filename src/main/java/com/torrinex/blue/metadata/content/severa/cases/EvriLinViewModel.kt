package com.torrinex.blue.metadata.content.severa.cases

import com.torrinex.blue.domain.integration.severa.model.custom.SeveraCustomCase
import app.model.CaseItem
import schedulers.SchedulerProvider
import severa.EvriLinUseCase as CaseListSource
import severa.SeveraTaskUseCase as CaseNavigator
import severa.SeveraPhaseUseCase as NavigationSource
import severa.SeveraProductUseCase as ProductRepository
import severa.SeveraProjectUseCase as ProductSource
import severa.SeveraCustomCaseUseCase as SelectedCaseSource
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
	val defaultCase: SeveraCustomCase?
	/**
	 * Starts as null and is independent of defaultCase until a case is picked.
	 */
	var selectedCase: SeveraCustomCase? = null

	/**
	 * The text last typed into the search field; null until the user searches.
	 */
	var searchQuery: String? = null

	// The use cases under the names the case list's click listener uses; all of them hold the same Severa repository.
	val phaseUseCase get() = navigationSource
	val casesUseCase get() = caseNavigator
	val caseUseCase get() = productRepository
	val taskUseCase get() = dateHolder

	init {
		// Uses an empty list when loading returns null, so the activity always gets a list to add.
		cases = sessionStore.model.loadCases() ?: ArrayList()
		defaultCase = documentStore.customCase
	}
}
