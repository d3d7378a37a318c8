package app.components

import app.util.date.DateOperations
import severa.customcase.CustomCaseContext
import severa.customcase.CustomCaseContextG
import severa.customcase.CustomCaseContextH
import severa.customcase.CustomCaseHolderB
import severa.customcase.CustomCaseHolderI
import severa.customcase.CustomCaseHolderJ
import customdata.CustomDataEvents
import customdata.CustomDataSyncer
import di.DependencyComponent

/**
 * Centralized storage for core application services.
 */
class AppComponents(
    val configStore: CustomCaseContext,
    val sessionStore: CustomCaseContextG,
    val networkClient: CustomCaseContextH,
    val analyticsTracker: CustomCaseHolderI,
    val cacheManager: CustomCaseHolderJ,
    val userRepository: DependencyComponent,
    val documentStore: CustomCaseHolderB,
    val permissionChecker: DateOperations,
    val settingsProvider: CustomDataSyncer,
    val resourceLoader: CustomDataEvents
) : AppComponentsApi
