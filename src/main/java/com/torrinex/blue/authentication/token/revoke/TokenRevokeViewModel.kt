/*
 * Holds two flow providers and a revokeResults stream of RevokeState for the token-revoke screen;
 * the scheduler provider goes to DisposableViewModel.
 */
package com.torrinex.blue.authentication.token.revoke

import adapter.holder.DisposableViewModel
import app.common.MutableUniqueEventLiveData
import app.tokenrevoke.RevokeState
import schedulers.SchedulerProvider
import itemflow.ItemFlowProvider
import itemflow.TotalsFlowProvider

class TokenRevokeViewModel(
    schedulerProvider: SchedulerProvider,
    val revokeTokenUseCase: ItemFlowProvider,
    val revokeTokenRepository: TotalsFlowProvider
) : DisposableViewModel(schedulerProvider) {

    val revokeResults = MutableUniqueEventLiveData<RevokeState>()
}
