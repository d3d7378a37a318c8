package com.torrinex.blue.authentication.token.revoke

import adapter.holder.DisposableViewModel
import app.common.MutableUniqueEventLiveData
import app.tokenrevoke.RevokeState
import schedulers.SchedulerProvider
import itemflow.ItemFlowProvider
import itemflow.TotalsFlowProvider

/**
 * Keeps both providers private and exposes only revokeResults.
 */
class TokenRevokeViewModel(
    schedulerProvider: SchedulerProvider,
    private val revokeTokenUseCase: ItemFlowProvider,
    private val revokeTokenRepository: TotalsFlowProvider
) : DisposableViewModel(schedulerProvider) {

    val revokeResults = MutableUniqueEventLiveData<RevokeState>()
}
