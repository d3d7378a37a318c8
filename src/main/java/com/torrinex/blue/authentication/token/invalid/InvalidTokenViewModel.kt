/*
 * Holds what InvalidTokenActivity reaches through it: the session completable provider for
 * onLogout, the integration manager for choosing the fragment, and the logout controller for
 * onRetry.
 */
package com.torrinex.blue.authentication.token.invalid

import logout.LogoutController
import logout.SessionCompletableProvider
import integration.data.IntegrationDataManager
import adapter.holder.DisposableViewModel
import schedulers.SchedulerProvider

class InvalidTokenViewModel(
    schedulerProvider: SchedulerProvider,
    val tokenRepository: SessionCompletableProvider,
    val integrationManager: IntegrationDataManager,
    val tokenNavigator: LogoutController
) : DisposableViewModel(schedulerProvider)
