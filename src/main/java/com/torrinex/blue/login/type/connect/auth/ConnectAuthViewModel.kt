/*
 * Keeps the URL the auth screen loads, read from saved state under EXTRA_TUTORIAL_SCREEN_POSITION,
 * with "-1" when that key is missing.
 */
package com.torrinex.blue.login.type.connect.auth

import adapter.holder.DisposableViewModel
import androidx.lifecycle.SavedStateHandle
import schedulers.SchedulerProvider

class ConnectAuthViewModel(
    schedulerProvider: SchedulerProvider,
    savedStateHandle: SavedStateHandle
) : DisposableViewModel(schedulerProvider) {
    val authUrl: String = savedStateHandle["EXTRA_TUTORIAL_SCREEN_POSITION"] ?: "-1"

}
